/*
 * Chat event carrying the chat action for a like on a message.
 */
package app.chat.events

import app.community6.ChatAction

data class LikeMessageClick(val action: ChatAction) : ChatEvent
