package td0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stands for kotlinx.serialization.KSerializer under its R8 member names: a() = descriptor,
 * c(decoder) = deserialize, d(encoder, value) = serialize. It is a real KSerializer (the real members hand on
 * to the short ones), so the app's serializers work with kotlinx.serialization's Json and encoders.
 */
interface a_2<T> : KSerializer<T> {
    fun a(): SerialDescriptor

    fun c(decoder: Decoder): T

    fun d(encoder: Encoder, value: T)

    override val descriptor: SerialDescriptor get() = a()

    override fun deserialize(decoder: Decoder): T = c(decoder)

    override fun serialize(encoder: Encoder, value: T) = d(encoder, value)

    companion object {
        /** A library serializer under this interface (the serializers of xd0 are made this way). */
        @JvmStatic
        fun <T> of(serializer: KSerializer<T>): a_2<T> = serializer as? a_2<T> ?: Wrapped(serializer)
    }

    private class Wrapped<T>(val real: KSerializer<T>) : a_2<T> {
        override fun a(): SerialDescriptor = real.descriptor
        override fun c(decoder: Decoder): T = real.deserialize(decoder)
        override fun d(encoder: Encoder, value: T) = real.serialize(encoder, value)
        override fun toString() = real.toString()
    }
}
