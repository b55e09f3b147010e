/*
 * Describes a single community topic with its images, text, a nested page of questions and two
 * timestamps. GetCommunityTopicResponseSerializer encodes and decodes it under the snake_case keys
 * given in the SerialName annotations.
 */
package app.serial2

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GetCommunityTopicResponseSerializer::class)
data class GetCommunityTopicResponse(
    @SerialName(value = "topic_id")
    @JvmField
    val topicId: Int,
    @SerialName(value = "name")
    @JvmField
    val name: String,
    @SerialName(value = "image")
    @JvmField
    val image: String,
    @SerialName(value = "thumbnail")
    @JvmField
    val thumbnail: String,
    @SerialName(value = "description")
    @JvmField
    val description: String,
    @SerialName(value = "questions")
    @JvmField
    val questions: GetCommunityQuestionsPagingResponse,
    @SerialName(value = "updated_at")
    @JvmField
    val updatedAt: OffsetDateTime,
    @SerialName(value = "open_at")
    @JvmField
    val openAt: OffsetDateTime,
)
