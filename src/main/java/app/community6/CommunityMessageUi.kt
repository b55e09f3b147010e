/*
 * Bundles one community message for display: id, text, avatar resource, like, reply count, publish
 * time and style.
 */
package app.community6

import app.content2.MessageId2
import app.text2.TextSource

data class CommunityMessageUi(
    val messageId: MessageId2,
    val text: String,
    val circleAvatarResId: Int,
    val like: CommunityLikeUi,
    val reply: ReplyCountUi,
    val publishedAt: TextSource,
    val type: ComponentStyle
)
