/*
 * Pairs an optional label with an optional action, and the data class gives it value equality.
 */
package app.semantics

import actions.ActionFunction

data class AccessibilityAction(val label: String?, val action: ActionFunction?)
