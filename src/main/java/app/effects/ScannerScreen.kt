/*
 * Renders the scanner content from its view model's state and turns the view model's one-shot
 * events into navigation. State flows down into ScannerContent, and user actions go back through
 * pushAction. Each ScannerEvent then uses a different navigator: the next screen is pushed on the
 * root navigator, the dialog is shown through the dialog navigator, and closing pops the local
 * navigator.
 */
package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dialog.DialogScreen
import dialog.LocalDialogNavigator
import effects.ObserveAsEvents
import scannercontent.ScannerContent
import scannerstate.ScannerEvent
import screens.ScannerDialog
import screens.ScannerNextScreen
import util.findRootNavigator

class ScannerScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel = getViewModel<ScannerViewModel>()
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        val dialogNavigator = LocalDialogNavigator.current
        val rootNavigator = findRootNavigator(LocalNavigator.currentOrThrow)
        // The key is a constant, so the registry lookup runs only on first composition, and the
        // same screen instance is pushed every time OpenNextScreen fires.
        val nextScreen = remember(ScannerNextScreen) { ScreenRegistry.get(ScannerNextScreen) }
        // The require runs during composition, before any event is observed, so a registry entry
        // that is not a DialogScreen makes the screen throw IllegalArgumentException as soon as it
        // is shown.
        val dialog = remember(ScannerDialog) {
            val screen = ScreenRegistry.get(ScannerDialog)
            // Only providers that resolve to a dialog screen can be shown as a dialog
            require(screen is DialogScreen) { "Current provider=[$ScannerDialog] does not support dialogs" }
            screen
        }
        val lifecycleOwner = LocalLifecycleOwner.current

        ScannerContent(state, viewModel::pushAction)

        ObserveAsEvents(viewModel.events) { event ->
            when (event) {
                ScannerEvent.OpenNextScreen -> rootNavigator.push(nextScreen)
                ScannerEvent.ShowDialog -> dialogNavigator.show(dialog)
                ScannerEvent.Close -> navigator.pop()
            }
        }

        DisposableEffect(lifecycleOwner) {
            onDispose { }
        }
    }
}
