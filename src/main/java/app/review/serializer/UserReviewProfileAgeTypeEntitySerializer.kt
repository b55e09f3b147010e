/*
 * Converts SkinAge to and from a bare string. Writing emits the enum constant's name. Reading
 * matches the exact, case-sensitive names below, so text such as "under_21" or an empty string
 * becomes SkinAge.UNKNOWN instead of throwing.
 */
package app.review.serializer

import app.review.model.SkinAge
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data object UserReviewProfileAgeTypeEntitySerializer : KSerializer<SkinAge> {

    /** The serializer as the compiled-form callers read it (Java's INSTANCE). */
    val instance: td0.a_2<SkinAge> get() = td0.a_2.of(this)

    /**
     * A primitive STRING kind makes formats treat the value as a plain string rather than a
     * structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "UserReviewProfileAgeTypeEntityString",
        PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: SkinAge) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): SkinAge {
        // UNKNOWN is written as its name and read back through the fallback branch, so it also
        // survives a round trip.
        return when (decoder.decodeString()) {
            "UNDER_21" -> SkinAge.UNDER_21
            "B_21_30" -> SkinAge.B_21_30
            "B_31_40" -> SkinAge.B_31_40
            "B_41_50" -> SkinAge.B_41_50
            "B_51_60" -> SkinAge.B_51_60
            "ABOVE_60" -> SkinAge.ABOVE_60
            else -> SkinAge.UNKNOWN
        }
    }
}
