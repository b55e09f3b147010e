package errordialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.hilt.navigation.compose.hiltViewModel
import d0.ObserveAsEvents
import app.ui.compose2.ErrorBottomDialogContent
import app.ui.compose3.defaultDialogOptions
import update.error.UpdateErrorType
import product2.ErrorDialogType
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.LocalNavigator

/**
 * Always shows the error as a bottom-aligned dialog. The error type is delivered to the view model
 * after the first composition.
 */
data class ErrorBottomDialogScreen(val errorDialogType: ErrorDialogType) : ContentSpec {
    override val isVisible: Boolean
        get() = true

    @Composable
    override fun dialogOptions(): DialogOptions =
        defaultDialogOptions().copy(contentAlignment = Alignment.BottomCenter)

    @Composable
    override fun Content() {
        val viewModel: ErrorDialogViewModel = hiltViewModel()
        val state by viewModel.uiState.collectAsState()
        val navigator = LocalNavigator.current
        ErrorBottomDialogContent(state.errorType, viewModel::pushAction)
        // Any one-off event from the view model closes the dialog, whatever its kind.
        ObserveAsEvents(viewModel.events) { navigator.pop() }
        // Hands the screen's error type to the view model once.
        LaunchedEffect(Unit) {
            // The Unit key keeps recomposition from sending Show again.
            viewModel.pushAction(UpdateErrorType.Show(errorDialogType))
        }
    }
}
