package xd0

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException

/** Stands for kotlinx.serialization.internal.ObjectSerializer: serializes an object as an empty structure; b = its annotations. */
class x0_2<T : Any>(serialName: String, private val objectInstance: T) : td0.a_2<T> {
    @JvmField
    var b: List<Annotation> = emptyList()

    @OptIn(InternalSerializationApi::class)
    private val descriptor0: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(serialName, StructureKind.OBJECT) { annotations = b }
    }

    override fun a(): SerialDescriptor = descriptor0

    override fun c(decoder: Decoder): T {
        val d = a()
        decoder.beginStructure(d).apply {
            // The library first checks decodeSequentially, but this stub does not, so a sequential
            // decoder is still asked for an index.
            val index = decodeElementIndex(d)
            if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("Unexpected index $index")
            endStructure(d)
        }
        return objectInstance
    }

    override fun d(encoder: Encoder, value: T) = encoder.beginStructure(a()).endStructure(a())
}
