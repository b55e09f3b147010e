// Stands for kotlinx.serialization.UnknownFieldException (internal to the served library): k_2(index) and
// k_2(message) construct the real exception, so what the app throws is the library's own.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION", "EXPOSED_FUNCTION_RETURN_TYPE")

package td0

import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException

object k_2 {
    @JvmStatic operator fun invoke(index: Int): SerializationException = UnknownFieldException(index)

    @JvmStatic operator fun invoke(message: String?): SerializationException = UnknownFieldException(message)
}
