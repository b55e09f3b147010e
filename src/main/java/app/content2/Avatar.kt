package app.content2

import app.community5.LoadStatus
import app.user.UserAvatar
import java.time.OffsetDateTime

/**
 * A community message as the app holds it (a question's discussion message or a reply in a thread): its local and
 * server id, the message it answers ([parentId], null for a message of the question itself), text, its author's
 * avatar, like and reply counts, whether the user liked it, its publishing status and when it was published.
 */
data class Avatar(
    val messageId: MessageId2,
    val parentId: MessageId?,
    val text: String,
    val userId: Int,
    val userAvatar: UserAvatar,
    val totalLikes: Int,
    val totalReplies: Int,
    val isLiked: Boolean,
    val isDeleted: Boolean,
    val status: LoadStatus,
    val publishedAt: OffsetDateTime,
) {
    /** A reply inside a thread (it answers another message); a question's own message opens a thread. */
    val isThread: Boolean
        get() = parentId != null
}
