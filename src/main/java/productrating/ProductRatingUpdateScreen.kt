/*
 * Dialog screen for a rating update. It gets a screen model built from the given ParcelableModel,
 * renders the state's mode, and forwards user actions to the model. Each CloseDialog effect the
 * model emits is answered by sending its result and closing the dialog.
 */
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
import app.sheet.createDefaultStyle

internal class ProductRatingUpdateScreen(
    val productRatingUpdateType: ParcelableModel,
) : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composables below.
    override fun render(composer: app.runtime.Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: app.runtime.Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { dialogOptions }
    private val body: @Composable () -> Unit = { update() }

    /**
     * The key joins the screen key and the update type's string form, so it changes with the type.
     */
    override val key: String
        get() = a20.screenKey(this) + ":" + productRatingUpdateType

    @Composable
    override fun Content() = update()

    @Composable
    fun update() {
        // The factory gets productRatingUpdateType, so the model's initial state follows the type
        // this screen was built with.
        val screenModel = getScreenModel<ProductRatingUpdateScreenModel, ProductRatingUpdateScreenModelFactory> { factory ->
            factory.create(productRatingUpdateType)
        }

        val state by screenModel.state.collectState()
        val dialogHost = LocalDialogHost.current

        ProductRatingUpdateContent(state.mode, screenModel::pushAction)
        // Every collected effect goes through closeDialogEffect, which sends its result to the
        // dialog host before closing it.
        CollectEffects(screenModel.effects, null, null, null) { effect -> closeDialogEffect(dialogHost, effect) }
    }

    override fun isVisible(): Boolean = true

    val dialogOptions: DialogOptions
        @Composable
        get() = createDefaultStyle().copy(
            containerColor = androidx.compose.ui.graphics.Color(v_2.f.toULong()),
        )
}
