/*
 * Hosts a Voyager screen that builds its MysteryLootBoxViewModel by hand, using Hilt
 * creation-callback extras and an injecting factory, and renders it with ProductIngredientsGroup.
 * The view model's state flow feeds the composable, and user actions go back through pushAction.
 * Its effect flow is bound so that an OpenIngredientInfoScreen effect pushes the ingredient detail
 * screen onto the navigation stack. Every other effect is ignored here.
 */
package mysterybox.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import dagger.hilt.EntryPoints
import dagger.hilt.android.lifecycle.withCreationCallback
import di.factory.InjectingViewModelFactory
import di.viewmodel.ViewModelFactoriesEntryPoint
import navigation.LocalNavigationController
import navigation.currentOrThrow
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import app.navigation5.IngredientDetailScreen
import app.ingredient.OpenIngredientInfoScreen
import productgroup.ui.ProductIngredientsGroup
import ui.effect.BindEvents
import util.findActivity

internal class MysteryLootBoxScreen(
    val productId: String,
    val groupName: String
) : Screen {
    @Composable
    override fun Content() {
        // Hilt calls this with the assisted factory, which passes the screen's productId and
        // groupName into the new view model.
        val creationCallback = { factory: MysteryLootBoxViewModelFactory ->
            factory.create(productId, groupName)
        }
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Fails fast with the message below when no store owner is provided in the composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The key is only the class, so this block runs once per composition entry. Later lookups
        // by ViewModelProvider return the instance already held in the store.
        val viewModel = remember(MysteryLootBoxViewModel::class) {
            // Throws if the lifecycle owner cannot supply default creation extras and a default
            // factory, since both are needed below.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val store = requireNotNull(viewModelStoreOwner.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // Adding the callback to the default extras is how the assisted factory gets the
            // screen arguments at creation time.
            val extras = factoryOwner.defaultViewModelCreationExtras.withCreationCallback(creationCallback)
            val activity = context.findActivity()
            val delegateFactory = factoryOwner.defaultViewModelProviderFactory
            // The activity's component supplies the injectable view model keys and the component builder
            val entryPoint = EntryPoints.get(activity, ViewModelFactoriesEntryPoint::class.java)
            val factory = InjectingViewModelFactory(
                keySet = entryPoint.getViewModelKeys(),
                delegateFactory = delegateFactory,
                viewModelComponentBuilder = entryPoint.getViewModelComponentBuilder(),
            )
            // Uses the class's default key, so within one store the instance created first is
            // returned to every later lookup, and its arguments are kept.
            ViewModelProvider(store, factory, extras)[MysteryLootBoxViewModel::class.java]
        }
        // The screen recomposes whenever the view model publishes a new state.
        val viewState by viewModel.state.collectAsState()
        val navigationController = LocalNavigationController.currentOrThrow

        // Actions from the group UI go straight into the view model's action handler.
        ProductIngredientsGroup(
            state = viewState,
            onAction = viewModel::pushAction,
        )

        BindEvents(
            eventFlow = viewModel.effect,
            eventHandler = { effect ->
                when (effect) {
                    // The ingredient's info screen is its detail page, pushed as the product page pushes it.
                    is OpenIngredientInfoScreen -> navigationController.push(
                        ScreenRegistry.get(IngredientDetailScreen(effect.ingredientId, effect.productId))
                    )
                    else -> Unit
                }
            },
        )
    }
}
