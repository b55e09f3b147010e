/*
 * A ChatEvent holding one ChatAction; two instances are equal when their actions are equal.
 */
package app.actions5

import app.community6.ChatAction

data class LikeQuestionClick(val action: ChatAction) : ChatEvent
