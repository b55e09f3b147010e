/*
 * Runs the product guessing game screen in Compose. It obtains a ProductViewModel from the current
 * ViewModelStore through a factory built from a Hilt entry point. It renders the view model's
 * state through ScreenScaffold and turns swipes, taps and back presses into actions pushed to the
 * view model. Effects flow the other way, into a DialogRequestHandler that holds the navigator,
 * the sheet navigator, the coroutine scope, the swipe state and the view model itself.
 */
package app.product2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ConductorViewModelFactory
import app.di.ViewModelComponentEntryPoint
import app.dialog.LocalNavigatorHost
import app.dialog.LocalSheetNavigatorHost
import app.dialog.currentOrThrow
import app.product2.GameEffectHandler as DialogRequestHandler
import app.game.BlockControlButtons
import app.game.OnBackPressed
import app.game.OnCloseScreen
import app.game.OnSendGameRequest
import app.ui.common.BackHandler
import app.ui.common.ScreenScaffold
import app.ui.compose3.rememberLifecycleState
import app.ui.compose3.rememberSwipeScreenState
import app.util.ScreenContent
import app.util.findComponentActivity
import app.util3.collectEffect
import dagger.hilt.EntryPoints

class ProductScreen : ScreenContent {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val storeOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Builds the view model through the activity's entry point and the current store owner
        val viewModel = remember(ProductViewModel::class) {
            // The key is constant, so this block runs once while the screen stays in composition.
            // ViewModelProvider then returns the instance the store already holds, if there is
            // one. The lifecycle owner must supply the default factory and creation extras, or
            // requireNotNull throws here.
            val defaultFactoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(storeOwner.viewModelStore) {
                "$storeOwner is null or have a null viewModelStore"
            }
            val activity = findComponentActivity(context)
            val delegateFactory = defaultFactoryOwner.defaultViewModelProviderFactory
            val entryPoint = EntryPoints.get(activity, ViewModelComponentEntryPoint::class.java)
            // The entry point's key set and component builder go into the factory, with the
            // lifecycle owner's default factory passed as its delegate.
            val factory = ConductorViewModelFactory(
                keySet = entryPoint.viewModelKeySet(),
                delegateFactory = delegateFactory,
                viewModelComponentBuilder = entryPoint.viewModelComponentBuilder()
            )
            ViewModelProvider(
                viewModelStore,
                factory,
                defaultFactoryOwner.defaultViewModelCreationExtras
            )[ProductViewModel::class.java]
        }
        // Reading state by delegation makes each new MysteryGameState from stateFlow recompose the
        // scaffold below.
        val state by viewModel.stateFlow.rememberLifecycleState()
        val navigatorController = LocalNavigatorHost.currentOrThrow
        val sheetController = LocalSheetNavigatorHost.current
        val scope = rememberCoroutineScope()
        // A finished swipe sends its direction as OnSendGameRequest. onQualified sends
        // OnCloseScreen, which turns on showEndAnimation. A change of swipe state locks or unlocks
        // the control buttons through BlockControlButtons.
        val swipeState = rememberSwipeScreenState(
            onSwiped = remember(viewModel) { { viewModel.pushAction(OnSendGameRequest(it)) } },
            onQualified = remember(viewModel) { { viewModel.pushAction(OnCloseScreen) } },
            onSwipeStateChanged = remember(viewModel) { { viewModel.pushAction(BlockControlButtons(it)) } }
        )
        ScreenScaffold(
            state = state,
            swipeState = swipeState,
            bottomBanner = null,
            onEvent = remember(viewModel) { viewModel::pushAction }
        )
        // Back presses become OnBackPressed, for which the view model emits ShowQuitDialog rather
        // than closing the screen itself.
        BackHandler(
            enabled = true,
            onBack = remember(viewModel) { { viewModel.pushAction(OnBackPressed) } }
        )
        collectEffect(
            flow = viewModel.effectsFlow,
            effectHandler = remember(navigatorController, scope, swipeState, sheetController, viewModel) {
                DialogRequestHandler(
                    navigatorController = navigatorController,
                    coroutineScope = scope,
                    sheetNavigatorController = sheetController,
                    swipeState = swipeState,
                    viewModel = viewModel
                )
            }
        )
    }
}
