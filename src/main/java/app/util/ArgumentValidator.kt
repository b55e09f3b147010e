package app.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Serializer helpers of the generated serializers: nullable wraps a serializer to accept null. */
object ArgumentValidator {
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
