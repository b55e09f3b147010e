/*
 * A ChatEvent holding one MessageId, serverMessageId, which it is compared and hashed by.
 */
package app.actions5

import app.content2.MessageId

data class OnReplyMessageClick(
    val serverMessageId: MessageId
) : ChatEvent
