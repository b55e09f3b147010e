/*
 * A login event holding one text string; as its own type, a when over LoginEvent can handle it
 * separately from the dialog variant.
 */
package app.login2

data class OnApplyMainSuggestion(
    val text: String
) : LoginEvent
