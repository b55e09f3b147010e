package app.review.profile

import app.codec.ValueDecoder
import app.codec.ValueEncoder
import app.core.ext.StyleSource
import app.serialization3.Serializer
import descriptors.createPrimitiveDescriptor

data object UserReviewProfileSkinTypeSerializer : Serializer<SkinType> {
    override val descriptor: StyleSource = createPrimitiveDescriptor("UserReviewProfileSkinTypeResponseString")
    override fun serialize(
        encoder: ValueEncoder,
        value: SkinType,
    ) {
        // Writes value.key, which deserialize must accept to round-trip.
        encoder.encodeString(value.key)
    }

    override fun deserialize(
        decoder: ValueDecoder,
    ): SkinType {
        // Any string not listed decodes as UNKNOWN rather than throwing.
        return when (decoder.decodeString()) {
            "combination" -> SkinType.COMBINATION
            "oily" -> SkinType.OILY
            "dry" -> SkinType.DRY
            "normal" -> SkinType.NORMAL
            else -> SkinType.UNKNOWN
        }
    }
}
