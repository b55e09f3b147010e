package errordialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.viewmodel.EventSink
import update.error.CloseErrorDialog
import update.error.ErrorState
import update.error.UpdateErrorType
import app.ui.error.NothingError

/**
 * Holds NothingError until a Show action supplies the real error type.
 */
class ErrorDialogViewModel : EventSink<ErrorState, UpdateErrorType, CloseErrorDialog>(ErrorState(NothingError)) {

    override fun onAction(action: UpdateErrorType) {
        when (action) {
            // Dismiss leaves the stored error type unchanged and only asks the screen to close.
            UpdateErrorType.Dismiss -> sendEvent(CloseErrorDialog)
            is UpdateErrorType.Show -> viewModelScope.launch {
                updateState { copy(errorType = action.errorType) }
            }
        }
    }
}
