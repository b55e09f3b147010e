/*
 * Hosts the manual product search screen. It renders ManualSearchViewModel state through
 * ScanStateContent and sends actions back via pushAction. ObserveScreenEffects turns effects into
 * back navigation or further actions. The ProductSource the screen was opened from is handed to
 * the view model on entering composition.
 */
package app.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.productsearch.ManualSearchViewModel
import app.shared.ScreenContent
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

public class ManualSearchScreen(
    private val manualSearchScreenOpenFrom: ProductSource,
) : ScreenContent {
    /**
     * Each instance gets its own key, so separate pushes stay distinct.
     */
    override val key: String = uniqueScreenKey

    @Composable
    override fun Content() {
        val viewModel = getViewModel<ManualSearchViewModel>()
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        val lifecycleOwner = LocalLifecycleOwner.current

        ScanStateContent(state, viewModel::pushAction)

        ObserveScreenEffects(
            events = viewModel.effects,
            onBack = { navigator.pop() },
            viewModel::pushAction
        )

        // Keyed on the lifecycle owner, the init call repeats only when that owner changes. The
        // empty onDispose undoes nothing.
        DisposableEffect(lifecycleOwner) {
            viewModel.initIfNeeded(manualSearchScreenOpenFrom)
            onDispose { }
        }
    }
}
