/*
 * Holds the error dialog's state, which starts as an empty error, and turns each action into a
 * state update that carries the error type's content or into a one-off close event for the screen.
 */
package errordialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.viewmodel.EventSink
import update.error.CloseErrorDialog
import update.error.ErrorState
import update.error.UpdateErrorType
import update.error.ErrorAction
import update.error.UpdateErrorAction
import update.error.toErrorContent
import app.ui.error.NothingError

internal class ErrorDialogViewModel : EventSink<ErrorState, ErrorAction, CloseErrorDialog>(ErrorState(NothingError.instance)) {

    override fun onAction(action: ErrorAction) {
        when (action) {
            // The close event carries no data, and the screen dismisses the dialog on any event it
            // receives.
            UpdateErrorAction -> sendEvent(CloseErrorDialog)
            is UpdateErrorType -> viewModelScope.launch {
                updateState { copy(errorContentUi = action.errorType.toErrorContent()) }
            }
        }
    }
}
