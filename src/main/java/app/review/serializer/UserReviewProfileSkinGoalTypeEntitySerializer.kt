/*
 * Converts SkinGoal to and from a bare string. Writing uses the enum constant's name. Reading
 * compares against fixed names, case-sensitively, and sends anything unmatched to
 * SkinGoal.UNKNOWN, so unexpected input never raises an error here.
 */
package app.review.serializer

import app.review.model.SkinGoal
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data object UserReviewProfileSkinGoalTypeEntitySerializer : KSerializer<SkinGoal> {

    /** The serializer as the compiled-form callers read it (Java's INSTANCE). */
    val instance: td0.a_2<SkinGoal> get() = td0.a_2.of(this)

    /**
     * The primitive STRING kind makes the goal appear as one plain string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "UserReviewProfileSkinGoalTypeEntityString",
        PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: SkinGoal) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): SkinGoal {
        val skinGoalRaw = decoder.decodeString()

        // A constant written by serialize comes back as itself only if its name is listed here;
        // any other text decodes to UNKNOWN.
        return when (skinGoalRaw) {
            "FINE_LINES" -> SkinGoal.FINE_LINES
            "REDUCE_INFL" -> SkinGoal.REDUCE_INFL
            "REDUCE_REDNESS" -> SkinGoal.REDUCE_REDNESS
            "MIN_PORES" -> SkinGoal.MIN_PORES
            "PIGMENT" -> SkinGoal.PIGMENT
            "HYDRATION" -> SkinGoal.HYDRATION
            else -> SkinGoal.UNKNOWN
        }
    }
}
