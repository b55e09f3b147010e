/*
 * Converts an age bracket to and from a plain JSON string. On output it writes the value's
 * serialName, and on input it matches a fixed set of labels.
 */
package app.review.profile

internal data object UserReviewProfileAgeTypeSerializer :
    kotlinx.serialization.KSerializer<UserReviewProfileAgeType> {

    /**
     * The STRING primitive kind makes the value appear as a bare string, not as an object.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(
            serialName = "UserReviewProfileAgeTypeResponseString",
            kind = kotlinx.serialization.descriptors.PrimitiveKind.STRING
        )

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: UserReviewProfileAgeType
    ) {
        encoder.encodeString(value.serialName)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): UserReviewProfileAgeType {
        // Matching is exact and case-sensitive. A label outside the list, such as "45" or "Under
        // 21", becomes UNKNOWN instead of failing the decode.
        return when (decoder.decodeString()) {
            "under 21" -> UserReviewProfileAgeType.UNDER_21
            "21-30" -> UserReviewProfileAgeType.B_21_30
            "31-40" -> UserReviewProfileAgeType.B_31_40
            "41-50" -> UserReviewProfileAgeType.B_41_50
            "51-60" -> UserReviewProfileAgeType.B_51_60
            "60+" -> UserReviewProfileAgeType.ABOVE_60
            else -> UserReviewProfileAgeType.UNKNOWN
        }
    }
}
