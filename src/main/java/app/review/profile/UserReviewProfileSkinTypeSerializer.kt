/*
 * Converts SkinType to and from a string: the key is written on encode, and decode maps four known
 * strings to their constants and everything else to UNKNOWN.
 */
package app.review.profile

import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder
import kotlinx.serialization.descriptors.SerialDescriptor as StyleSource
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

data object UserReviewProfileSkinTypeSerializer : Serializer<SkinType> {
    /**
     * A primitive string descriptor, so the type appears as a bare string field.
     */
    override val descriptor: StyleSource = PrimitiveSerialDescriptor("UserReviewProfileSkinTypeResponseString", PrimitiveKind.STRING)
    override fun serialize(
        encoder: ValueEncoder,
        value: SkinType,
    ) {
        encoder.encodeString(value.key)
    }

    override fun deserialize(
        decoder: ValueDecoder,
    ): SkinType {
        // Matching is exact and case-sensitive, so "Oily" yields UNKNOWN while "oily" yields OILY.
        return when (decoder.decodeString()) {
            "combination" -> SkinType.COMBINATION
            "oily" -> SkinType.OILY
            "dry" -> SkinType.DRY
            "normal" -> SkinType.NORMAL
            else -> SkinType.UNKNOWN
        }
    }
}
