/*
 * A Voyager screen that gets the Hilt-injected action handler and renders the submit content wired
 * to pushAction. It turns the system back press into a Submit action, and each value collected
 * from the handler's state flow pops the root navigator.
 */
package app.pipeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.rootNavigator
import app.pipeline.action.PipelineAction
import app.pipeline.ui.SubmitProductContent
import app.ui.BackHandler
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator

internal class SubmitProductScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<SubmitProductActionHandler>()
        val navigator = LocalNavigator.current.rootNavigator()
        val onAction = remember(viewModel) { viewModel::pushAction }
        SubmitProductContent(onAction)
        val onBack = remember(viewModel) {
            {
                viewModel.pushAction(PipelineAction.Submit)
            }
        }
        BackHandler(enabled = true, onBack = onBack)

        // Remembered per navigator, so the callback is rebuilt only when the navigator changes and
        // not on every recomposition.
        val onEffect: suspend (Any) -> Unit = remember(navigator) {
            {
                navigator.pop()
            }
        }
        CollectEffects(viewModel.stateFlow(), onEffect = onEffect)
    }
}
