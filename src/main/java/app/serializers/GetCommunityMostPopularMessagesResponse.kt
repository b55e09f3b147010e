/*
 * Models one community message entry, with JSON keys set by @SerialName. Reading and writing are
 * handed to GetCommunityMostPopularMessagesResponseSerializer instead of a default serializer.
 */
package app.serializers

import app.review4.OffsetDateTimeStringSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GetCommunityMostPopularMessagesResponseSerializer::class)
data class GetCommunityMostPopularMessagesResponse(
    @SerialName("message_id")
    val messageId: Int,
    @SerialName("text")
    val text: String,
    @SerialName("user_id")
    val userId: Int,
    @SerialName("user_avatar")
    val userAvatar: String,
    @SerialName("total_likes")
    val totalLikes: Int,
    @SerialName("total_replies")
    val totalReplies: Int,
    @SerialName("status")
    val status: CommunityPopularMessageStatus,
    @Serializable(OffsetDateTimeStringSerializer::class)
    @SerialName("created_at")
    val createdAt: OffsetDateTime,
    @Serializable(OffsetDateTimeStringSerializer::class)
    @SerialName("published_at")
    val publishedAt: OffsetDateTime?,
    @SerialName("is_deleted")
    val isDeleted: Boolean,
    @SerialName("is_liked")
    val isLiked: Boolean,
)
