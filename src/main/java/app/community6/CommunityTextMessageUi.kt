/*
 * A UiUtils subtype that carries a text message's id, text, user avatar and show-more flag, and
 * prints itself as Message(...).
 */
package app.community6

import app.content2.MessageId2
import app.user.UserAvatar

data class CommunityTextMessageUi(
    val messageId: MessageId2,
    val text: String,
    val userAvatar: UserAvatar,
    val isNeedToShowMore: Boolean,
) : UiUtils() {
    override fun toString(): String =
        "Message(messageId=$messageId, text=$text, userAvatar=$userAvatar, isNeedToShowMore=$isNeedToShowMore)"
}
