package td0

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

/** Stands for kotlinx.serialization.PolymorphicSerializer under the app's serializer interface a_2; hands on to the real one. */
class d_2<T : Any>(baseClass: KClass<T>) : a_2<T> {
    private val real = PolymorphicSerializer(baseClass)

    override fun a(): SerialDescriptor = real.descriptor

    override fun c(decoder: Decoder): T = real.deserialize(decoder)

    override fun d(encoder: Encoder, value: T) = real.serialize(encoder, value)

    override fun toString(): String = real.toString()
}
