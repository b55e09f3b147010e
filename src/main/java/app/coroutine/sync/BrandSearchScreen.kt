/*
 * Compose screen that binds BrandSearchViewModel to ResultsScaffold and turns the view model's
 * effects into navigation, dialog and keyboard actions. Content gets the view model through Hilt
 * and collects its state. It reads the navigator, scaffold host, keyboard controller and focus
 * manager from composition locals. User input goes out through viewModel::pushAction, and effects
 * come back through CollectEffects. Closing an error dialog sends RetryClickAction, which clears
 * the error flag in the view model.
 */
package app.coroutine.sync

import addbrand.AddBrandScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.functions.DialogScreen
import app.functions.LocalScaffoldHost
import app.model.CloseScreenEffect
import app.model.HideKeyboardEffect
import app.model.OpenAddBrandEffect
import app.model.RetryClickAction
import app.model.ShowErrorAction
import app.navigation5.ErrorBottomSheetDialogScreen
import app.ui.compose3.ResultsScaffold
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import effects.CollectEffects

class BrandSearchScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel: BrandSearchViewModel = getViewModel()
        val state by viewModel.state.collectAsState()
        // currentOrThrow throws if no Navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        val dialogManager = LocalScaffoldHost.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // remember keeps one AddBrandScreen across recompositions, so every OpenAddBrandEffect
        // pushes the same instance.
        val addBrandScreen = remember { AddBrandScreen() }
        ResultsScaffold(state, viewModel::pushAction)
        CollectEffects(viewModel.effects, null, null, null) { event ->
            when (event) {
                CloseScreenEffect -> navigator.pop()

                is ShowErrorAction -> {
                    val dialogScreen = ErrorBottomSheetDialogScreen(event.errorDialogType)
                    val screen = ScreenRegistry.get(dialogScreen)
                    require(screen is DialogScreen) { "Current provider=[$dialogScreen] does not support dialogs" }
                    // Any dialog result, whatever its value, is turned into RetryClickAction.
                    dialogManager.show(screen, onResult = { viewModel.pushAction(RetryClickAction) })
                }

                HideKeyboardEffect -> {
                    keyboardController?.hide()
                    // Hides the keyboard and also drops focus from the search field.
                    focusManager.clearFocus()
                }

                // Pushes the remembered instance rather than a new screen.
                OpenAddBrandEffect -> navigator.push(addBrandScreen)
            }
        }
    }
}
