/*
 * Holds a suggestion's text as its only value.
 */
package app.questionnaire.items

data class SuggestionUi(val text: String)
