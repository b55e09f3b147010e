/*
 * Maps CommunityPopularMessageStatus to and from a single string value: it reads fixed status
 * labels and writes each value's statusName.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal data object CommunityPopularMessageStatusSerializer : KSerializer<CommunityPopularMessageStatus> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CommunityPopularMessageStatusResponseString", PrimitiveKind.STRING)

    /**
     * Matching is exact and case-sensitive. Any other string, such as "pending" or "Archived",
     * becomes UNKNOWN instead of throwing, so an unexpected status does not fail the whole decode.
     */
    override fun deserialize(decoder: Decoder) = when (decoder.decodeString()) {
        "Pending" -> CommunityPopularMessageStatus.PENDING
        "Edited" -> CommunityPopularMessageStatus.EDITED
        "Auto-rejected" -> CommunityPopularMessageStatus.AUTO_REJECTED
        "Auto-published" -> CommunityPopularMessageStatus.AUTO_PUBLISHED
        "Rejected" -> CommunityPopularMessageStatus.REJECTED
        "Published" -> CommunityPopularMessageStatus.PUBLISHED
        else -> CommunityPopularMessageStatus.UNKNOWN
    }

    override fun serialize(
        encoder: Encoder,
        value: CommunityPopularMessageStatus,
    ) {
        // Writing uses statusName rather than the labels in deserialize, so the two must stay in
        // step for a value to decode back to itself.
        encoder.encodeString(value.statusName)
    }
}
