/*
 * Wraps one suggestion text; data-class equality compares only that text.
 */
package app.chat.model

data class SkinHelperSuggestion(val text: String)
