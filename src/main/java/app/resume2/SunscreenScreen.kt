/*
 * Renders the sunscreen screen by collecting the view model's state into SunscreenContent and
 * sending user actions back through pushAction. One-shot effects from the view model drive the UI
 * side effects: showing the tips dialog, popping the navigator, or pushing product details. The
 * tips dialog screen is looked up once in the screen registry.
 */
package app.resume2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.CollectEffects
import app.dialog.DialogScreen
import app.dialog.LocalDialogHost
import app.navigation5.SunscreenTipsDialogScreen
import app.product.details.ProductDetailsScreen
import app.product3.NavigateBack
import app.product3.OpenProductDetails
import app.product3.ShowTipsDialog
import app.resume2.ui.SunscreenContent
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class SunscreenScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel: SunscreenViewModel = hiltViewModel()
        val navigator = LocalNavigator.currentOrThrow
        val dialogHost = LocalDialogHost.current
        val state by viewModel.state.collectAsState()
        val provider = SunscreenTipsDialogScreen.INSTANCE
        // The provider has to be registered with a screen that can be shown as a dialog
        val tipsDialog = remember(provider) {
            val screen = ScreenRegistry.get(provider)
            // If the registered screen is not a DialogScreen, this throws IllegalArgumentException
            // during composition instead of showing the screen.
            require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
            screen
        }

        SunscreenContent(state, viewModel::pushAction)
        CollectEffects(viewModel.effects, null, null, null) { effect ->
            when (effect) {
                // Uses the dialog screen resolved above, so each tips click reuses the same
                // instance.
                ShowTipsDialog -> dialogHost.show(tipsDialog)
                NavigateBack -> navigator.pop()
                is OpenProductDetails -> navigator.push(ProductDetailsScreen(effect.productId))
            }
        }
    }
}
