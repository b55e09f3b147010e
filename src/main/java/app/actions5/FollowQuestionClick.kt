/*
 * Wraps a ClickAction as a ChatEvent value, and data class equality compares that action.
 */
package app.actions5

import app.community6.ClickAction

data class FollowQuestionClick(val action: ClickAction) : ChatEvent
