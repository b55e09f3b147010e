package x80

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Stands for the R8 class x80.i in its kotlinx.serialization part: h = throwMissingFieldException (PluginExceptions). */
object i {
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun h(seenMask: Int, goldenMask: Int, descriptor: SerialDescriptor): Nothing {
        throwMissingFieldException(seenMask, goldenMask, descriptor)
        throw IllegalStateException()
    }
}
