/*
 * Wraps a ChatAction as a ChatEvent, and data class equality compares the wrapped action.
 */
package app.actions5

import app.community6.ChatAction

data class LikeMessageClick(val action: ChatAction) : ChatEvent
