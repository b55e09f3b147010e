package app.review.profile

import app.codec.ValueDecoder
import app.codec.ValueEncoder
import app.core.ext.StyleSource
import app.serialization3.Serializer
import descriptors.createPrimitiveDescriptor

data object UserReviewProfileSkinGoalTypeSerializer : Serializer<SkinGoalType> {
    override val descriptor: StyleSource = createPrimitiveDescriptor("UserReviewProfileSkinGoalTypeResponseString")
    override fun serialize(
        encoder: ValueEncoder,
        value: SkinGoalType,
    ) {
        // Writes value.key, so a round trip works only if each key matches a string accepted in
        // deserialize.
        encoder.encodeString(value.key)
    }

    override fun deserialize(
        decoder: ValueDecoder,
    ): SkinGoalType {
        // Unrecognized or new strings decode as UNKNOWN instead of failing the whole response.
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
