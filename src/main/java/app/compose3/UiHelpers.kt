package app.compose3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.preview.AppTypography
import app.preview.ColorPalette
import kotlinx.coroutines.flow.StateFlow
import product.ingredient.ProductMatchTypeIngredientState
import x1.o_2

/**
 * The compiled-form helpers the skin-match ingredient dialog (home.MatchTypeIngredientItem) calls with its
 * composer: its sheet options, its view model's state collected while the dialog is started, and its content.
 */
object UiHelpers {
    private val collected: @Composable (StateFlow<Any?>) -> State<Any?> = { it.collectAsStateWithLifecycle() }
    private val content: @Composable (ProductMatchTypeIngredientState) -> Unit = { IngredientMatchContent(it) }

    /** The dialogs' default sheet options (app.ui.compose3's defaultDialogOptions). */
    @JvmStatic
    fun createDefaultStyle(composer: o_2): DialogOptions = app.ui.compose3.UiHelpers.defaultDialogOptions(composer)

    /** The view model's state, collected while the lifecycle is started. */
    @JvmStatic
    fun rememberLifecycleState(flow: StateFlow<*>, composer: o_2): State<Any?> =
        x1.cast<Function3<Any?, Any?, Int, State<Any?>>>(collected)(flow, composer, 0)

    /** A dialog's content drawn in place (its preview). */
    @JvmStatic
    fun ContentCard(spec: ContentSpec, composer: o_2, changed: Int) = spec.update(changed, composer as app.runtime.Composer)

    /** The skin-match tag's content: its match icon, its name and its description. */
    @JvmStatic
    fun ScreenLifecycleHost(state: ProductMatchTypeIngredientState, composer: o_2, changed: Int) {
        x1.cast<Function3<Any?, Any?, Int, Any?>>(content)(state, composer, changed)
    }
}

/** The skin-match tag's icon (none while it loads), name and HTML description. */
@Composable
private fun IngredientMatchContent(state: ProductMatchTypeIngredientState) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.matchRateUi.iconRes != -1) {
                Image(painterResource(state.matchRateUi.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            }
            Text(state.title, color = Color(ColorPalette.TextPrimary.toULong()), style = AppTypography.titleLarge)
        }
        Text(state.description.toSpanned(), color = Color(ColorPalette.textSecondary.toULong()))
    }
}
