/*
 * Screen handler keyed by product id that remembers the last ProductResult it is handed. Its
 * Content obtains a Hilt-built ProductReviewViewModel through a creation callback and renders
 * ProductReviewScreen from the view model's state, with actions sent to pushAction. It also runs a
 * launch effect once and feeds the view model's effect flow to a handler holding the navigation
 * and dialog controllers.
 */
package app.product4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import callbacks.ViewModelCreationCallback
import dagger.hilt.android.lifecycle.withCreationCallback
import dialog.LocalDialogController
import app.product4.ReviewListEffectHandler as EffectHandler
import flows.HandleFlow
import navigation.LocalNavigationController
import navigation.currentOrThrow
import results.ProductResult
import app.navigation5.Screen
import app.navigation5.ScreenHandler
import startup.ScreenLaunchEffect
import state.collectAsStateLifecycleAware
import ui.ProductReviewScreen

class ProductScreen(val productId: String) : ScreenHandler {

    /**
     * Set only by handleScreen, with each ProductResult replacing the last; other screens leave it
     * unchanged.
     */
    var result: ProductResult? = null

    /**
     * For example, product id 42 gives the key ProductReviewScreen:42.
     */
    override val key: String get() = "ProductReviewScreen:$productId"

    override fun handleScreen(screen: Screen) {
        if (screen is ProductResult) {
            this.result = screen
        }
    }

    @Composable
    override fun Content() {
        // Remembered per handler instance, so recomposition reuses the same callback.
        val creationCallback = remember(this) { ViewModelCreationCallback(this, 27) }
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Throws IllegalStateException when composed without a store owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The lifecycle owner supplies the default factory and extras; Hilt builds the view model with the callback
        val viewModel = remember(ProductReviewViewModel::class) {
            // Lifecycle owners without a default factory fail here with IllegalArgumentException.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val extras = factoryOwner.defaultViewModelCreationExtras.withCreationCallback(creationCallback)
            val factory = HiltViewModelFactory(context, factoryOwner.defaultViewModelProviderFactory)
            // get returns the instance already held in the store for this class, so the extras and
            // callback only matter when the view model is first created.
            ViewModelProvider.create(viewModelStore, factory, extras).get(ProductReviewViewModel::class.java)
        }

        val uiState = collectAsStateLifecycleAware(viewModel.uiState)
        val navigationController = LocalNavigationController.currentOrThrow
        val dialogController = LocalDialogController.current

        ProductReviewScreen(
            uiState = uiState.value,
            onAction = viewModel::pushAction,
        )

        val launchEffect = remember(viewModel, this) { ScreenLaunchEffect(viewModel, this, null, 20) }
        // Keyed on Unit, so it starts once on entering composition and is cancelled on leaving.
        LaunchedEffect(Unit, launchEffect)

        val effects = viewModel.effect
        // Rebuilt only when the controllers or the view model change.
        val effectHandler = remember(navigationController, dialogController, viewModel) {
            EffectHandler(navigationController, dialogController, viewModel, null, 11)
        }
        HandleFlow(effects, null, null, null, effectHandler)
    }
}
