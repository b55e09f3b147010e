/*
 * Provides a dialog screen for topics, where render gives the dialog options and update draws the
 * content. The two Composer-taking overrides run these composables through the stored lambdas.
 * update builds TopicsViewModel through Hilt from the current lifecycle and view-model-store
 * owners. It then passes the view model's pushAction to TopicsContent and navigates back on every
 * effect the view model emits.
 */
package app.topicscreen

import androidx.compose.runtime.Composable
import app.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.context.findComponentActivity
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.ui.compose3.defaultDialogOptions
import app.dialog.LocalDialogNavigator
import app.effects.CollectEffects
import app.topicsui.TopicsContent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

class TopicsRoute : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    /**
     * Held as fields so each call casts and invokes the same lambda instance.
     */
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }
    @Composable override fun Content() = update()
    override val key: String get() = a20.screenKey(this)

    /**
     * Always reports visible.
     */
    override fun isVisible(): Boolean = true

    @Composable
    fun render(): DialogOptions {
        val backgroundColor = Color.Transparent
        // copy keeps every other default dialog option and replaces only the shape and the
        // container colour.
        return defaultDialogOptions().copy(
            shape = RectangleShape,
            containerColor = backgroundColor
        )
    }

    @Composable
    fun update() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Hilt view model created once per class in the current ViewModelStoreOwner
        val viewModel = remember(TopicsViewModel::class) {
            // The remember key is a constant class, so later changes to context or owners do not
            // rebuild the view model. The factory and creation extras come from the lifecycle
            // owner, not the store owner, and requireNotNull throws IllegalArgumentException when
            // the lifecycle owner has no default factory.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val activity = findComponentActivity(context)
            val factory = HiltViewModelFactory.createInternal(
                activity,
                factoryOwner.defaultViewModelProviderFactory
            )
            // ViewModelProvider returns the instance already in the store if one exists, so the
            // view model lives as long as the store rather than the composition.
            ViewModelProvider(
                viewModelStore,
                factory,
                factoryOwner.defaultViewModelCreationExtras
            )[TopicsViewModel::class]
        }
        val navigator = LocalDialogNavigator.current
        TopicsContent(viewModel::pushAction)
        // The effect value is ignored; any emitted effect closes the screen.
        CollectEffects(viewModel.effects, null, null, null) { _ ->
            navigator.goBack()
        }
    }
}
