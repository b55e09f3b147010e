/*
 * Maps SkinGoalType to and from a plain string. serialize writes the value's key, and deserialize
 * matches six fixed strings and falls back to UNKNOWN.
 */
package app.review.profile

import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder
import kotlinx.serialization.descriptors.SerialDescriptor as StyleSource
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

data object UserReviewProfileSkinGoalTypeSerializer : Serializer<SkinGoalType> {
    /**
     * A primitive string descriptor, so the value appears as a bare string rather than an object.
     */
    override val descriptor: StyleSource = PrimitiveSerialDescriptor("UserReviewProfileSkinGoalTypeResponseString", PrimitiveKind.STRING)
    override fun serialize(
        encoder: ValueEncoder,
        value: SkinGoalType,
    ) {
        // Writes key unchanged for every constant, UNKNOWN included.
        encoder.encodeString(value.key)
    }

    override fun deserialize(
        decoder: ValueDecoder,
    ): SkinGoalType {
        // Matching is exact; an unrecognised string such as "acne" becomes UNKNOWN instead of
        // raising an error.
        return when (decoder.decodeString()) {
            "reduce_redness" -> SkinGoalType.REDUCE_REDNESS
            "hydration" -> SkinGoalType.HYDRATION
            "pigment" -> SkinGoalType.PIGMENT
            "min_pores" -> SkinGoalType.MIN_PORES
            "fine_lines" -> SkinGoalType.FINE_LINES
            "reduce_infl" -> SkinGoalType.REDUCE_INFL
            else -> SkinGoalType.UNKNOWN
        }
    }
}
