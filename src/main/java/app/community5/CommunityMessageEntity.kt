/*
 * Holds one community message: internalMessageId is always set while serverMessageId may be null,
 * alongside like, reply, load status and deletion state.
 */
package app.community5

import java.time.OffsetDateTime

data class CommunityMessageEntity(
    val internalMessageId: Long,
    val serverMessageId: Int?,
    val parentId: Int,
    val text: String,
    val userId: Int,
    val userAvatar: String,
    val totalLikes: Int,
    val totalReplies: Int,
    val status: LoadStatus,
    val isDeleted: Boolean,
    val isLiked: Boolean,
    val publishedAt: OffsetDateTime
)
