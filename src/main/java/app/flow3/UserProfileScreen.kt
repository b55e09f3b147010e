/*
 * Shows a user profile dialog. It gets a Hilt view model for the current store, renders that view
 * model's UI model, forwards the view model's events to the dialog navigator, and pushes the
 * constructor's action into the view model. The two composables below supply the dialog options
 * and the body. The composer-taking overrides run the same two lambdas with 0 as the flags
 * argument.
 */
package app.flow3

import androidx.compose.runtime.Composable
import app.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.activity.ContextUtils
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.LocalDialogNavigator
import app.dalmezo.AnimationRunner
import app.dalmezo.ArgumentValidator
import app.ui.compose3.UiHelpers
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import product2.UserProfileAction
import q2.v_2

internal class UserProfileScreen(val userProfileAction: UserProfileAction) : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }
    @Composable override fun Content() = update()
    override val key: String get() = a20.screenKey(this)

    @Composable
    fun render(): DialogOptions {
        // Starts from the shared default dialog options and replaces only the container color and
        // tonal elevation, so every other option keeps its default.
        val options = UiHelpers.defaultDialogOptions()
        return options.copy(
            containerColor = v_2.f,
            tonalElevation = 0L,
        )
    }

    /**
     * Returns true unconditionally, so visibility never depends on the view model's state.
     */
    override fun isVisible(): Boolean = true

    @Composable
    fun update() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Hilt view model scoped to the current store, created through the activity's Hilt factory
        val profileViewModel: SkinHelperViewModel = remember(SkinHelperViewModel::class) {
            // Precondition: the lifecycle owner must expose a default factory, otherwise
            // requireNotNull throws IllegalArgumentException with this message.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val store = requireNotNull(viewModelStoreOwner.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // Wraps the owner's default factory in Hilt's factory, built for the component
            // activity found from the context.
            val factory = HiltViewModelFactory.createInternal(
                ContextUtils.findComponentActivity(context),
                factoryOwner.defaultViewModelProviderFactory,
            )
            ViewModelProvider(store, factory, factoryOwner.defaultViewModelCreationExtras)[SkinHelperViewModel::class]
        }
        // Recomposes this content whenever the view model's state flow emits a new value.
        val profileState = profileViewModel.state.collectAsState()
        val underlyingDialogNavigator = LocalDialogNavigator.current
        val effectLifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current

        AnimationRunner.UserProfileContent(
            profileState.value.uiModel,
            profileViewModel::pushAction,
        )

        // Each emitted event goes to the dialog navigator captured from this composition.
        ArgumentValidator.CollectEvents(profileViewModel.events, null, null, null) { event ->
            underlyingDialogNavigator.onEvent(event)
        }

        // Keyed on the lifecycle owner, so the action is pushed on first composition and again
        // only if that owner changes. Nothing needs undoing on dispose.
        DisposableEffect(effectLifecycleOwner) {
            profileViewModel.pushAction(userProfileAction)
            onDispose { }
        }
    }
}
