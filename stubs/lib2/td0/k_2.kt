// Stands for kotlinx.serialization.UnknownFieldException (internal to the served library): the real class;
// k_2(index) and k_2(message) construct it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package td0

import kotlinx.serialization.UnknownFieldException

typealias k_2 = UnknownFieldException

fun k_2(index: Int): k_2 = UnknownFieldException(index)

fun k_2(message: String?): k_2 = UnknownFieldException(message)
