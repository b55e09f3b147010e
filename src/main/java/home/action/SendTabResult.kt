/*
 * UiEvent carrying a Screen as the result of a tab.
 */
package home.action

import app.navigation5.Screen

data class SendTabResult(val result: Screen) : UiEvent()
