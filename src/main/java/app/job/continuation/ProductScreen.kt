/*
 * Voyager screen that gets a ProductViewModel for productId through its Hilt factory, renders
 * AllRecommendationsContent from the view model's lifecycle-aware state and passes user actions to
 * pushAction. Events from the view model drive navigation: NavigateBack pops the stack, and
 * OpenAnotherProductScreen pushes the screen that ScreenRegistry resolves for the new product id.
 */
package app.job.continuation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.dalmezo.AllRecommendationsContent
import app.recommendation.NavigateBack
import app.recommendation.OpenAnotherProductScreen
import app.ui.compose3.rememberLifecycleState
import app.ui.events.ObserveEvents
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class ProductScreen(val productId: String) : Screen {

    @Composable
    override fun Content() {
        // The factory lambda passes productId, so each screen's view model is bound to its own
        // product.
        val productViewModel = hiltViewModel<ProductViewModel, ProductViewModelFactory> { factory ->
            factory.create(productId)
        }
        val state = rememberLifecycleState(productViewModel.state)
        val navigator = LocalNavigator.currentOrThrow
        AllRecommendationsContent(state.value,
            productViewModel::pushAction
        )

        ObserveEvents(productViewModel.events, null, null, null) {
            // The lambda returns true for the two navigation events it acts on and false for any
            // other event.
            when (it) {
                is NavigateBack -> {
                    navigator.pop()
                    true
                }

                is OpenAnotherProductScreen -> {
                    navigator.push(ScreenRegistry.get(app.navigation5.ProductScreen(it.productId)))
                    true
                }

                else -> false
            }
        }
    }

}
