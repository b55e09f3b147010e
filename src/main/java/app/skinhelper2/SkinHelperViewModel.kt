/*
 * Turns suggestion actions into events or state for the helper dialog, starting from an empty
 * suggestion list. Close and select actions become one-off events that the screen passes to its
 * dialog host. LoadSuggestions replaces the state with what the interactor returns.
 */
package app.skinhelper2

import app.viewmodel.EventSink
import app.repository2.SkinHelperInteractor
import app.suggestion.ui.AllSuggestionsState
import app.suggestion.ui.CloseDialog
import app.suggestion.ui.CloseDialogAndSendSuggestion
import app.suggestion.ui.LoadSuggestions
import app.suggestion.ui.OnCloseClick
import app.suggestion.ui.OnSelectSuggestion
import app.suggestion.ui.SuggestionAction

internal class SkinHelperViewModel(
    val skinHelperInteractor: SkinHelperInteractor,
) : EventSink<AllSuggestionsState, SuggestionAction, Any>(
    AllSuggestionsState(
        suggestions = emptyList(),
    ),
) {

    override fun pushAction(action: SuggestionAction) {
        // Close and select leave the state untouched and only emit an event.
        when (action) {
            OnCloseClick ->
                sendEvent(CloseDialog)

            is OnSelectSuggestion ->
                sendEvent(CloseDialogAndSendSuggestion(action.suggestionUi))

            LoadSuggestions ->
                setState {
                    // getSuggestions runs synchronously inside setState, and each load replaces
                    // the whole state rather than merging into it.
                    AllSuggestionsState(skinHelperInteractor.getSuggestions())
                }
        }
    }
}
