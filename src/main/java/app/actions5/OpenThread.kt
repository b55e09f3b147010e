/*
 * Extends ChatEventBase with a parent MessageId, and equality and hashing use only that id.
 */
package app.actions5

import app.content2.MessageId

data class OpenThread(val parentMessageId: MessageId) : ChatEventBase()
