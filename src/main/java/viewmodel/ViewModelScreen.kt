/*
 * Dialog content spec that shows the saved-questions screen in a dismissible dialog with a
 * transparent container. Its update composable gets the Hilt view model and wires actions from the
 * screen's FAB layout to pushAction. Every effect the view model emits is handed to the current
 * dialog host, so CloseEffect and OpenEffect reach the host that shows this dialog.
 */
package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import defaults.DialogDefaults
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import dialog.LocalDialogHost
import observe.ObserveState
import screen.ScreenWithFab

class ViewModelScreen : ContentSpec {

    @Composable
    override fun options(): DialogOptions =
        DialogDefaults.options().copy(containerColor = Color.Transparent)

    override fun isDismissible(): Boolean = true

    @Composable
    override fun update() {
        val viewModel = hiltViewModel<SavedQuestionsViewModel>()
        val dialogHost = LocalDialogHost.current
        ScreenWithFab(viewModel::pushAction)
        ObserveState(viewModel.effect, null, null, null) { effect ->
            dialogHost.handle(effect)
        }
    }
}
