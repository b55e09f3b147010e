/*
 * Converts UserReviewState to and from the display strings used on the wire, such as
 * "Auto-rejected" for AUTO_REJECTED; deserialize and serialize share the same six string pairs.
 */
package app.review4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data object UserReviewStateSerializer : KSerializer<UserReviewState> {

    /**
     * A primitive string descriptor makes the state appear in JSON as a bare string rather than an
     * object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("UserReviewStateResponseString", PrimitiveKind.STRING)

    /**
     * Matching is exact and case-sensitive: "pending" or "Auto rejected" decode to UNKNOWN rather
     * than failing.
     */
    override fun deserialize(decoder: Decoder): UserReviewState {
        // Unrecognised states fall back to UNKNOWN
        return when (decoder.decodeString()) {
            "Pending" -> UserReviewState.PENDING
            "Edited" -> UserReviewState.EDITED
            "Auto-rejected" -> UserReviewState.AUTO_REJECTED
            "Auto-published" -> UserReviewState.AUTO_PUBLISHED
            "Rejected" -> UserReviewState.REJECTED
            "Published" -> UserReviewState.PUBLISHED
            else -> UserReviewState.UNKNOWN
        }
    }

    /**
     * Writes the display string that deserialize reads, e.g. "Auto-published".
     */
    override fun serialize(encoder: Encoder, value: UserReviewState) {
        // UNKNOWN reaches the else branch and is written as "UNKNOWN", which deserialize maps back
        // to UNKNOWN through its own fallback, so every state survives a round trip.
        encoder.encodeString(
            when (value) {
                UserReviewState.PENDING -> "Pending"
                UserReviewState.EDITED -> "Edited"
                UserReviewState.AUTO_REJECTED -> "Auto-rejected"
                UserReviewState.AUTO_PUBLISHED -> "Auto-published"
                UserReviewState.REJECTED -> "Rejected"
                UserReviewState.PUBLISHED -> "Published"
                else -> value.name
            }
        )
    }
}
