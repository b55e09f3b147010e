/*
 * Builds a ProductViewModel through Hilt with an assisted callback that carries productId, then
 * binds it to a Voyager screen. The view model is taken from the current ViewModelStoreOwner's
 * store, using the lifecycle owner's default factory and creation extras. Its state is collected
 * with the lifecycle and passed to UiHelpers.setScreenInfo together with pushAction, and events
 * from the view model pop the navigator.
 */
package product.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.compose3.UiHelpers
import app.ui.effects.FObservableEffect
import app.util.findActivity
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.lifecycle.withCreationCallback

class ProductScreen constructor(val productId: String) : Screen {

    @Composable
    override fun Content() {
        // Hilt calls this with the assisted factory, which hands the screen's productId to the new
        // view model.
        val creationCallback: (ProductViewModelFactory) -> ProductViewModel = { factory ->
            factory.create(productId)
        }
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Builds the Hilt factory from the lifecycle owner and passes the assisted creation callback via extras
        val viewModel: ProductViewModel = remember(ProductViewModel::class) {
            // The remember key never changes, so this block runs only on first composition. It
            // throws IllegalArgumentException if the lifecycle owner provides no default factory.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val store = requireNotNull(viewModelStoreOwner.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val extras = factoryOwner.defaultViewModelCreationExtras.withCreationCallback(creationCallback)
            val factory = HiltViewModelFactory.createInternal(
                context.findActivity(),
                factoryOwner.defaultViewModelProviderFactory,
            )
            // If the store already holds a ProductViewModel under the default key, that instance
            // is returned and the creation callback is not used.
            ViewModelProvider.create(store, factory, extras)[ProductViewModel::class]
        }
        // Collection pauses while the lifecycle is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val navigator = LocalNavigator.currentOrThrow

        UiHelpers.setScreenInfo(state, viewModel::pushAction)

        // The event value is ignored, so any event that arrives pops this screen.
        FObservableEffect(viewModel.events) {
            navigator.pop()
        }
    }
}
