/*
 * Chat event carrying the updated text of the message.
 */
package app.chat.events

data class OnUpdateMessage(
    val message: String,
) : ChatEvent
