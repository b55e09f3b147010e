/*
 * Carries one suggestion as a SuggestionDialogAction with value equality.
 */
package app.suggestion.ui

import app.questionnaire.items.SuggestionUi

internal data class CloseDialogAndSendSuggestion(
    val suggestionUi: SuggestionUi,
): SuggestionDialogAction
