/*
 * Describes one entry in a topic list: its id, name, thumbnail and two timestamps, without the
 * image, description and questions that GetCommunityTopicResponse carries.
 * GetCommunityTopicsResponseSerializer handles its encoding.
 */
package app.serial2

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GetCommunityTopicsResponseSerializer::class)
data class GetCommunityTopicsResponse(
    @SerialName(value = "topic_id")
    @JvmField
    val topicId: Int,
    @SerialName(value = "name")
    @JvmField
    val name: String,
    @SerialName(value = "thumbnail")
    @JvmField
    val thumbnail: String,
    @SerialName(value = "updated_at")
    @JvmField
    val updatedAt: OffsetDateTime,
    @SerialName(value = "open_at")
    @JvmField
    val openAt: OffsetDateTime,
) {
    companion object
}
