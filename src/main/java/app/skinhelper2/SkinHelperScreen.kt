/*
 * Describes dialog content for a suggestions helper. The dialog host calls render to get the
 * dialog options and update to draw the body, and both go through composable lambdas stored on the
 * instance. The body gets SkinHelperViewModel from the current ViewModelStoreOwner through Hilt's
 * factory and shows its state in SuggestionsList. It passes the view model's one-off events to the
 * dialog host and asks for suggestions again on each configuration change.
 */
package app.skinhelper2

import a20.screenKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import d0.CollectEvents
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import app.ui.compose3.DefaultHeader
import app.ui.compose3.defaultDialogShape
import app.ui.compose3.defaultDialogOptions
import app.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.util.findActivity
import q2.v_2
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.LocalDialogHost
import app.ui.components3.SuggestionsList
import app.suggestion.ui.LoadSuggestions

class SkinHelperScreen : ContentSpec {

    /**
     * The key is derived by screenKey from this instance.
     */
    override val key: String
        get() = screenKey(this)

    /**
     * This spec never reports itself as hidden.
     */
    override fun isVisible(): Boolean = true

    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composables below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(optionsLambda)(composer, 0)

    /**
     * The flags argument is ignored, and the body is drawn with a fixed 0 passed on.
     */
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(contentLambda)(composer, 0)

    /**
     * The lambdas are created once per instance, so each render or update call reuses the same
     * composable function objects.
     */
    private val optionsLambda: @Composable () -> DialogOptions = { dialogOptions() }

    private val contentLambda: @Composable () -> Unit = { Content() }

    @Composable
    fun Header() {
        // The header is drawn by DefaultHeader from this spec.
        DefaultHeader(this)
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Composing without a ViewModelStoreOwner fails here with IllegalStateException.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Builds the view model through Hilt's factory, using the lifecycle owner's default factory as delegate
        val viewModel = remember(SkinHelperViewModel::class) {
            // The lifecycle owner must supply a default factory and creation extras; otherwise
            // this throws IllegalArgumentException.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val factory = HiltViewModelFactory.createInternal(
                context.findActivity(),
                factoryOwner.defaultViewModelProviderFactory,
            )
            // The lookup is keyed by class in the owner's store, so later lookups in that store
            // return the same instance. The remember key is a constant, so this block runs once
            // while the composable stays in composition.
            ViewModelProvider.create(
                viewModelStore,
                factory,
                factoryOwner.defaultViewModelCreationExtras,
            )[SkinHelperViewModel::class]
        }

        // Each new state emission recomposes the list below.
        val state by viewModel.state.collectAsState()
        val dialogHost = LocalDialogHost.current
        val configuration = LocalConfiguration.current

        // User actions from the list go straight to pushAction.
        SuggestionsList(state.suggestions, viewModel::pushAction, null)

        // Events such as CloseDialog are handed to the dialog host to act on.
        CollectEvents(viewModel.events, null, null, null) { event ->
            dialogHost.handle(event)
        }

        // Runs on first composition and again whenever the configuration object changes (for
        // example on rotation), reloading the suggestions each time.
        LaunchedEffect(configuration) {
            viewModel.pushAction(LoadSuggestions)
        }
    }

    /**
     * Starts from the default dialog options, keeps everything else, replaces the shape and
     * container color, and removes the drag handle.
     */
    @Composable
    fun dialogOptions(): DialogOptions =
        defaultDialogOptions().copy(shape = defaultDialogShape(), containerColor = Color(v_2.f.toULong()), dragHandler = null)
}
