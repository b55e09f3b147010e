/*
 * Holds the list of suggestions as an immutable state value.
 */
package app.suggestion.ui

import app.questionnaire.items.SuggestionUi

internal data class AllSuggestionsState(val suggestions: List<SuggestionUi>)
