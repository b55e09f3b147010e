package xd0

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stands for kotlinx.serialization.internal.ArrayListSerializer (kind 0) and, R8-merged with it,
 * LinkedHashSetSerializer (kind 1): hands on to the library's ListSerializer / SetSerializer.
 */
class c_2<E>(element: td0.a_2<E>, kind: Int) : td0.a_2<Collection<E>> {
    @Suppress("UNCHECKED_CAST")
    private val real = (if (kind == 1) SetSerializer(element.k()) else ListSerializer(element.k())) as kotlinx.serialization.KSerializer<Collection<E>>

    override fun a(): SerialDescriptor = real.descriptor
    override fun c(decoder: Decoder): Collection<E> = real.deserialize(decoder)
    override fun d(encoder: Encoder, value: Collection<E>) = real.serialize(encoder, value)

    companion object {
        /** The same serializer for a library element serializer, as the library's KSerializer. */
        operator fun <E> invoke(element: kotlinx.serialization.KSerializer<E>, kind: Int): kotlinx.serialization.KSerializer<Collection<E>> =
            c_2(td0.a_2.of(element), kind).k()
    }
}
