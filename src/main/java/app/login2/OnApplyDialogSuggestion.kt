/*
 * A login event that carries one text string and compares equal to another event with the same
 * text.
 */
package app.login2

data class OnApplyDialogSuggestion(
    val text: String
) : LoginEvent
