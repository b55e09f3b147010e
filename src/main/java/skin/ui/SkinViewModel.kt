/*
 * Starts a status refresh on creation and turns each HistoryAction into interactor calls or a
 * HistoryClosed effect. SkinScreen answers that effect by closing its navigator.
 */
package skin.ui

import androidx.lifecycle.viewModelScope
import app.viewmodel.EventSink
import history.HistoryAction
import history.HistoryClosed
import history.HistoryUiState
import history.InitialHistoryState
import history.OnBackClicked
import app.marker2.OnDeleteHistoryItem
import app.marker2.OnHistoryItemClicked
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.repository2.SkinHelperViewModel

class SkinViewModel(
    val skinHelperInteractor: SkinHelperViewModel,
) : EventSink<HistoryUiState, HistoryAction, HistoryClosed>(
    initialState = InitialHistoryState,
) {
    init {
        viewModelScope.launch {
            skinHelperInteractor.refreshStatus()
        }
    }

    override fun handleAction(action: HistoryAction) {
        when (action) {
            OnBackClicked -> sendEffect(HistoryClosed)
            is OnDeleteHistoryItem -> {
                val id = action.item.id
                // If the view model is cleared during the 250 ms delay, no delete starts. Once the
                // delete is launched in the interactor's scope, clearing this view model no longer
                // cancels it.
                viewModelScope.launch {
                    delay(250)
                    // Runs in the interactor's own scope
                    skinHelperInteractor.scope.launch { skinHelperInteractor.deleteItem(id) }
                }
            }
            is OnHistoryItemClicked -> {
                val id = action.item.id
                // The effect is sent only after emit returns, so the id is handed over before the
                // screen closes.
                viewModelScope.launch {
                    skinHelperInteractor.sessionId.emit(id)
                    sendEffect(HistoryClosed)
                }
            }
        }
    }
}
