package td0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stands for kotlinx.serialization.KSerializer under its R8 member names: a() = descriptor,
 * c(decoder) = deserialize, d(encoder, value) = serialize. The app's serializers keep a private field named
 * descriptor, so this is not a KSerializer itself: [k] hands one to the library, [of] takes one from it.
 */
interface a_2<T> {
    fun a(): SerialDescriptor

    fun c(decoder: Decoder): T

    fun d(encoder: Encoder, value: T)

    /** This serializer as a kotlinx.serialization KSerializer. */
    fun k(): KSerializer<T> = (this as? Wrapped<T>)?.real ?: Adapter(this)

    companion object {
        /** A library serializer under this interface (the serializers of xd0 are made this way). */
        @JvmStatic
        fun <T> of(serializer: KSerializer<T>): a_2<T> = (serializer as? Adapter<T>)?.serializer ?: Wrapped(serializer)
    }

    private class Wrapped<T>(val real: KSerializer<T>) : a_2<T> {
        override fun a(): SerialDescriptor = real.descriptor
        override fun c(decoder: Decoder): T = real.deserialize(decoder)
        override fun d(encoder: Encoder, value: T) = real.serialize(encoder, value)
        override fun toString() = real.toString()
    }

    private class Adapter<T>(val serializer: a_2<T>) : KSerializer<T> {
        override val descriptor: SerialDescriptor get() = serializer.a()
        override fun deserialize(decoder: Decoder): T = serializer.c(decoder)
        override fun serialize(encoder: Encoder, value: T) = serializer.d(encoder, value)
        override fun toString() = serializer.toString()
    }
}
