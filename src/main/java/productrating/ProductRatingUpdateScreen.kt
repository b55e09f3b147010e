package productrating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.hilt.getScreenModel
import app.inject.ProductRatingUpdateScreenModelFactory
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import dialog.LocalDialogHost
import effects.CollectEffects
import q2.v_2
import product2.ParcelableModel
import ratingui.ProductRatingUpdateContent
import uikit.collectState
import uikit.createDefaultStyle

internal class ProductRatingUpdateScreen(
    val productRatingUpdateType: ParcelableModel,
) : ContentSpec {

    @Composable
    override fun update() {
        // The factory receives the rating type, so the model's mode and the result it sends match
        // the type this screen was built with.
        val screenModel = getScreenModel<ProductRatingUpdateScreenModel, ProductRatingUpdateScreenModelFactory> { factory ->
            factory.create(productRatingUpdateType)
        }

        val state by screenModel.state.collectState()
        val dialogHost = LocalDialogHost.current

        ProductRatingUpdateContent(state.mode, screenModel::pushAction)
        // Each CloseDialog effect forwards its result through the dialog host read from the
        // composition.
        CollectEffects(screenModel.effects, null, null, null) { effect -> closeDialogEffect(dialogHost, effect) }
    }

    /**
     * Always reported visible.
     */
    override val isVisible: Boolean
        get() = true

    override val dialogOptions: DialogOptions
        @Composable
        get() = DialogOptions(
            shape = createDefaultStyle(),
            containerColor = v_2.f,
        )
}
