/*
 * Shows the product screen as an expanded sheet. User actions go to ProductSubmitViewModel, and
 * the view model's one-off events go to the navigator. The view model is started when the effect
 * enters composition and stopped when it leaves.
 */
package app.productscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.navigation.LocalNavigator
import app.productscreen.ui.ProductContent
import app.ui.effects.ObserveEvents
import app.ui.style.SheetStyle
import cafe.adriel.voyager.hilt.getViewModel

class ProductScreen : ContentSpec {

    override val options: DialogOptions
        /**
         * The getter copies the inherited options on each read and changes only the style.
         */
        @Composable
        get() = super.options.copy(style = SheetStyle.Expanded)

    override fun isVisible(): Boolean = true

    @Composable
    override fun Content() {
        val viewModel = getViewModel<ProductSubmitViewModel>()
        val navigator = LocalNavigator.current
        val lifecycleOwner = LocalLifecycleOwner.current

        ProductContent(onAction = viewModel::pushAction)

        // One-off events from the view model are handed to the navigator.
        ObserveEvents(viewModel.events, null, null, null) { event ->
            navigator.handleEvent(event)
        }

        // Keyed on the lifecycle owner, so a new owner first disposes the old effect, calling
        // onStop, before onStart runs again.
        DisposableEffect(lifecycleOwner) {
            viewModel.onStart()
            onDispose { viewModel.onStop() }
        }
    }
}
