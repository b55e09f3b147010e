/*
 * Converts HairType to and from a bare string. Writing emits the constant's name. Reading accepts
 * only the exact names listed, case-sensitively, and maps any other text to HairType.UNKNOWN
 * rather than failing.
 */
package app.review.serializer

import app.review.model.HairType
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data object UserReviewProfileHairTypeEntitySerializer : KSerializer<HairType> {

    /**
     * Declared as a primitive string, so the value is encoded as a single string with no nested
     * fields.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "UserReviewProfileHairTypeResponseString",
        PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: HairType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): HairType {
        val hairTypeResponseRaw: String = decoder.decodeString()

        // "normal" in lower case misses every branch and yields UNKNOWN, the same as a value added
        // on the other side later.
        return when (hairTypeResponseRaw) {
            "NORMAL" -> HairType.NORMAL
            "DANDRUFF" -> HairType.DANDRUFF
            "HAIR_LOSS" -> HairType.HAIR_LOSS
            "DRY" -> HairType.DRY
            "DYED" -> HairType.DYED
            "OILY" -> HairType.OILY
            "CURLY" -> HairType.CURLY
            "COMBINATION" -> HairType.COMBINATION
            else -> HairType.UNKNOWN
        }
    }
}
