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
import app.dialog.LocalDialogNavigator as LocalNavigator
import app.runtime.Composer

/**
 * Always shows the error as a bottom-aligned dialog. The error type is delivered to the view model
 * after the first composition.
 */
data class ErrorBottomDialogScreen(val errorDialogType: ErrorDialogType) : ContentSpec {
    override fun isVisible(): Boolean = true

    override val key: String
        get() = a20.screenKey(this) + ":" + errorDialogType

    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to composable lambdas.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(dialogOptions)(composer, 0)

    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(content)(composer, 0)

    @Composable
    override fun Content() = content()

    private val dialogOptions: @Composable () -> DialogOptions = {
        defaultDialogOptions()
    }

    private val content: @Composable () -> Unit = {
        val viewModel: ErrorDialogViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.current
        ErrorBottomDialogContent(state.errorContentUi, viewModel::pushAction)
        // Any one-off event from the view model (the button) dismisses the dialog, whatever its kind: the opener's
        // dismiss handler runs (a page's retry; back and the sheet's close only cancel it).
        ObserveAsEvents(viewModel.events) { navigator.dismiss() }
        // Hands the screen's error type to the view model once.
        LaunchedEffect(Unit) {
            // The Unit key keeps recomposition from sending Show again.
            viewModel.pushAction(UpdateErrorType(errorDialogType))
        }
    }
}
