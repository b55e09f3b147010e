/*
 * Converts HairType to and from a plain JSON string. It writes serialName on output and maps
 * snake_case labels back to values on input.
 */
package app.review.profile

internal data object UserReviewProfileHairTypeSerializer :
    kotlinx.serialization.KSerializer<HairType> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(
            serialName = "UserReviewProfileHairTypeResponseString",
            kind = kotlinx.serialization.descriptors.PrimitiveKind.STRING
        )

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: HairType
    ) {
        // Encoding writes serialName while decoding reads fixed labels, so a round trip holds only
        // where serialName equals the matching label below.
        encoder.encodeString(value.serialName)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): HairType {
        // An unlisted label such as "wavy_hair" decodes to UNKNOWN, so it does not abort decoding
        // of the enclosing object.
        return when (decoder.decodeString()) {
            "curly_hair" -> HairType.CURLY
            "dry_hair" -> HairType.DRY
            "dyed_hair" -> HairType.DYED
            "oily_hair" -> HairType.OILY
            "combination_hair" -> HairType.COMBINATION
            "normal_hair" -> HairType.NORMAL
            "dandruff" -> HairType.DANDRUFF
            "hair_loss" -> HairType.HAIR_LOSS
            else -> HairType.UNKNOWN
        }
    }
}
