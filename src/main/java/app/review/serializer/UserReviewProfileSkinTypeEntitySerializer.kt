/*
 * Converts SkinType to and from a bare string. Writing emits the constant's name. Reading accepts
 * the four listed names exactly and maps everything else, including different casing, to
 * SkinType.UNKNOWN.
 */
package app.review.serializer

import app.review.model.SkinType
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserReviewProfileSkinTypeEntitySerializer : KSerializer<SkinType> {

    /** The serializer as the compiled-form callers read it (Java's INSTANCE). */
    val instance: td0.a_2<SkinType> get() = td0.a_2.of(this)

    /**
     * Declared as a primitive string, so the type is stored as one plain string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "UserReviewProfileSkinTypeEntityString",
        PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: SkinType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): SkinType {
        return when (decoder.decodeString()) {
            "DRY" -> SkinType.DRY
            "OILY" -> SkinType.OILY
            "NORMAL" -> SkinType.NORMAL
            "COMBINATION" -> SkinType.COMBINATION
            else -> SkinType.UNKNOWN
        }
    }
}
