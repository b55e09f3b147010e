/*
 * Shows the skin history screen. It obtains a SkinViewModel through an injecting factory built
 * from the activity's components and renders its state with UiComponents.ReviewTitle. User actions
 * go back through pushAction, and a HistoryClosed effect from CollectEffects closes the current
 * navigator.
 */
package skin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import amplitude.identity.ViewModelComponentBuilder
import app.ui.components2.UiComponents
import app.inject.ActivityComponentImpl
import effects.CollectEffects
import entrypoints.ViewModelComponentEntryPoint
import factories.InjectingViewModelFactory
import history.HistoryClosed
import keys.keyOf
import kotlinx.coroutines.CoroutineScope
import lookup.ComponentLookup
import navigator.LocalNavigator
import navigator.currentOrThrow
import screens.ScreenContent
import util.AppUtils

class SkinScreen : ScreenContent {
    override val key: String
        get() = keyOf(this)

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner =
            LocalViewModelStoreOwner.current
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The view model is created once per view model class with the injecting factory of the activity
        val viewModel =
            remember(SkinViewModel::class) {
                // The remember key is a constant class, so this block runs once per composition
                // position with the context and owners read on that first run. If the lifecycle
                // owner has no default factory, composition fails with IllegalArgumentException.
                val localViewModelFactoryOwner =
                    lifecycleOwner as? HasDefaultViewModelProviderFactory
                        ?: throw IllegalArgumentException("$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory")
                val localViewModelStore =
                    viewModelStoreOwner.viewModelStore
                        ?: throw IllegalArgumentException("$viewModelStoreOwner is null or have a null viewModelStore")
                val activity = AppUtils.findComponentActivity(context)
                val delegateFactory = localViewModelFactoryOwner.defaultViewModelProviderFactory
                val activityComponent =
                    ComponentLookup.entryPoint(activity, ViewModelComponentEntryPoint::class.java) as ActivityComponentImpl
                // The factory receives the activity's view model keys, the owner's default factory
                // as a delegate, and a builder over the app and retained components.
                val injectedFactory =
                    InjectingViewModelFactory(
                        ActivityComponentImpl.viewModelKeys(),
                        delegateFactory,
                        ViewModelComponentBuilder(activityComponent.appComponent, activityComponent.retainedComponent),
                    )
                // ViewModelProvider returns the SkinViewModel already in the store if there is
                // one, so recompositions and configuration changes that keep the same store share
                // one instance.
                ViewModelProvider(
                    localViewModelStore,
                    injectedFactory,
                    localViewModelFactoryOwner.defaultViewModelCreationExtras,
                )[SkinViewModel::class.java]
            }
        val state by viewModel.stateFlow.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        // Keying on viewModel keeps one callback object across recompositions.
        val handleAction = remember(viewModel) { viewModel::pushAction }
        UiComponents.ReviewTitle(state, handleAction)
        val effectFlow = viewModel.effects
        // The handler ignores the HistoryClosed value and closes the navigator; it is rebuilt only
        // when the navigator changes.
        val onEffectHandler: suspend CoroutineScope.(HistoryClosed) -> Unit =
            remember(navigator) {
                { navigator.close() }
            }
        CollectEffects(effectFlow, null, null, null, onEffectHandler)
    }
}
