/*
 * Reads and writes a SkinMatchResponse as a three-key object: explanation, match_rate and tags.
 * deserialize loops over whatever keys the decoder yields, stores each value and records its index
 * as a bit in fieldSet. It then hands the mask and the values to the SkinMatchResponse
 * constructor. serialize writes all three elements back in index order. The tags list serializer
 * is taken from SkinMatchResponse.childSerializers, so index 2 of that array must stay non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cosmetics.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GetProductSkinMatchResponseSerializer : GeneratedSerializer<SkinMatchResponse> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyridex.cosmetics.core.network.model.product.GetProductSkinMatchResponse", this, 3).apply {
        addElement("explanation", false)
        addElement("match_rate", false)
        addElement("tags", false)
    }

    /**
     * Must list one serializer per element in the descriptor's order; the first two are nullable
     * wrappers because explanation and match rate may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer().nullable,
            SkinMatchResponse.childSerializers[2]!!
        )
    }

    override fun deserialize(decoder: Decoder): SkinMatchResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val componentSerializers = SkinMatchResponse.childSerializers

        // bit mask of the elements that were read
        var fieldSet = 0
        var explanation: String? = null
        var matchRate: Int? = null
        var tags: List<SkinMatchTag>? = null

        var decodeIndex = true
        while (decodeIndex) {
            // Keys may arrive in any order, and decodeElementIndex returns -1 once the object
            // ends. A repeated key overwrites the earlier value, which is passed in as the
            // previous value.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeIndex = false
                0 -> {
                    explanation = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), explanation) as String?
                    fieldSet = fieldSet or 0x1
                }
                1 -> {
                    matchRate = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), matchRate) as Int?
                    fieldSet = fieldSet or 0x2
                }
                2 -> {
                    tags = composite.decodeSerializableElement(descriptor, 2, componentSerializers[2] as KSerializer<List<SkinMatchTag>?>, tags) as List<SkinMatchTag>?
                    fieldSet = fieldSet or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // A full object gives fieldSet 0x7, and one lacking explanation gives 0x6; the mask is
        // passed unchanged to the constructor.
        return SkinMatchResponse(fieldSet, explanation, matchRate, tags)
    }

    override fun serialize(encoder: Encoder, value: SkinMatchResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val componentSerializers = SkinMatchResponse.childSerializers
        // All three elements are written every time, with a null explanation or match rate encoded
        // as an explicit null.
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.explanation)
        composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.matchRate)
        composite.encodeSerializableElement(descriptor, 2, componentSerializers[2] as KSerializer<List<SkinMatchTag>>, value.tags)
        composite.endStructure(descriptor)
    }
}
