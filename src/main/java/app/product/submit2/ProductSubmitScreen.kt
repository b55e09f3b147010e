/*
 * Shows the product-name submission screen, drawing ProductSubmitContent from
 * SubmitProductViewModel state and sending user actions to pushAction. It collects the view
 * model's effects, and for each one it first hides the keyboard and clears focus. Then
 * NavigateBack pops the navigator and OpenNextScreen pushes the registered ProductSubmittedScreen.
 */
package app.product.submit2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.brand2.NavigateBack
import app.brand2.OpenNextScreen
import app.navigation.ProductSubmittedScreen
import app.product.ui.ProductSubmitContent
import app.ui.effect.CollectEffects
import app.ui.state.rememberLifecycleState
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class ProductSubmitScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<SubmitProductViewModel>()

        val lifecycle = rememberLifecycleState(viewModel.state)

        val navController = LocalNavigator.currentOrThrow
        // The target screen is resolved through Voyager's screen registry, so
        // ProductSubmittedScreen must be registered for this lookup to succeed.
        val nextScreen = rememberScreen(ProductSubmittedScreen)
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        ProductSubmitContent(lifecycle.value, viewModel::pushAction)
        CollectEffects(viewModel.effect, null, null, null) { effect ->
            keyboardController?.hide()
            focusManager.clearFocus()
            // Effects other than these two are ignored here.
            when (effect) {
                NavigateBack -> navController.pop()
                OpenNextScreen -> navController.push(nextScreen)
                else -> Unit
            }
        }
    }
}
