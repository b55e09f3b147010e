package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState as collectFlowAsState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dalmezo.IngredientRisk
import app.dalmezo.ProductIngredientUi
import app.preview.AppTypography
import app.preview.ColorPalette
import app.ui.loading.LoadingIndicator
import ingredients.state.AllIngredientsStateUi
import ingredients.state.FallbackIconOne
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Shared composable helpers: painters of the app's drawables (androidx.compose.ui.res.painterResource).
 */
object UiHelpers {
    @JvmStatic
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    @JvmStatic
    @Composable
    fun loadPainter(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    @JvmStatic
    @Composable
    fun drawablePainter(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    /** The same painter for compiled-form Kotlin callers, which pass the composer themselves. */
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter {
        val block: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Painter)(composer, changed)
    }

    /**
     * Draws the first [fraction] (0..1) of a gauge's track: a round-capped line of [strokeWidth] px along the
     * middle of the canvas, from its left edge.
     */
    @JvmStatic
    fun drawPulseFrame(drawScope: DrawScope, fraction: Float, color: Color, strokeWidth: Float) {
        val y = drawScope.size.height / 2f
        val end = drawScope.size.width * fraction.coerceIn(0f, 1f)
        drawScope.drawLine(color, Offset(0f, y), Offset(end, y), strokeWidth, StrokeCap.Round)
    }

    /**
     * The all-ingredients page of a product (ProductScreen): title with a close button (sends
     * [FallbackIconOne.Close]), the manufacturer note, then a loading indicator while [AllIngredientsStateUi.isLoading],
     * else one row per ingredient (its name and risk).
     */
    @JvmStatic
    @Composable
    fun setScreenInfo(state: AllIngredientsStateUi, onAction: (FallbackIconOne) -> Unit) {
        val textColor = Color(ColorPalette.TextPrimary.toULong())
        Column(Modifier.fillMaxSize().background(Color(ColorPalette.CardBackground.toULong()))) {
            Row(
                Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.product_ingredients_title), color = textColor, style = AppTypography.titleLarge)
                IconButton(onClick = { onAction(FallbackIconOne.Close) }) {
                    Icon(painterResource(R.drawable.ic_close_outlined_regular), contentDescription = null, tint = textColor)
                }
            }
            Text(
                stringResource(R.string.product_all_ingredients_description),
                Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                color = textColor,
                style = AppTypography.labelMedium
            )
            if (state.isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator(color = Color(ColorPalette.primary.toULong()))
                }
            } else {
                val rows = state.ingredients.filterIsInstance<ProductIngredientUi>()
                LazyColumn(Modifier.fillMaxSize()) {
                    items(rows) { item ->
                        Row(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(item.titleResId?.let { stringResource(it) } ?: item.title, color = textColor)
                            Text(stringResource(riskLabel(item.risk)), color = Color(ColorPalette.textSecondary.toULong()))
                        }
                        HorizontalDivider(color = Color(ColorPalette.CardBorder.toULong()))
                    }
                }
            }
        }
    }

    private fun riskLabel(risk: IngredientRisk): Int = when (risk) {
        IngredientRisk.HAZARDOUS -> R.string.product_ingredient_hazardous
        IngredientRisk.MODERATE_RISK -> R.string.product_ingredient_moderate_risk
        IngredientRisk.LOW_RISK -> R.string.product_ingredient_low_risk
        IngredientRisk.NO_RISK -> R.string.product_ingredient_no_risk
        IngredientRisk.ANALYZING -> R.string.product_ingredient_analyzing
    }

    // the "barcode not found" dialog's sheet options and its content outside a sheet.
    /** The dialogs' default sheet options (defaultDialogOptions). */
    @androidx.compose.runtime.Composable
    fun createDefaultStyle(): app.dialog.DialogOptions = defaultDialogOptions()

    /** A dialog screen's content drawn in place (outside the dialog host's sheet). */
    @androidx.compose.runtime.Composable
    fun OptionsRow(screen: app.dialog.ContentSpec) = screen.update(0, x1.o_2.of(androidx.compose.runtime.currentComposer))

    // the dialog models' state, as the authorization and code dialogs call them (createDefaultStyle above).
    @Composable
    fun <T> collectState(flow: kotlinx.coroutines.flow.StateFlow<T>): androidx.compose.runtime.State<T> =
        flow.collectFlowAsState()

    @Composable
    fun <T> collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>): androidx.compose.runtime.State<T> =
        flow.collectFlowAsState()

    // the same two in compiled form, as the sunscreen tips dialog (app/screen5's ProductRatingScreen) calls them.
    private val defaultOptions: @Composable () -> app.dialog.DialogOptions = { defaultDialogOptions() }
    private val collected: @Composable (kotlinx.coroutines.flow.StateFlow<Any?>) -> androidx.compose.runtime.State<Any?> = { it.collectFlowAsState() }

    fun defaultDialogOptions(composer: androidx.compose.runtime.Composer): app.dialog.DialogOptions =
        x1.cast<Function2<Any?, Int, app.dialog.DialogOptions>>(defaultOptions)(composer, 0)

    fun <T> collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
        x1.cast<Function3<Any?, Any?, Int, androidx.compose.runtime.State<T>>>(collected)(flow, composer, 0)

    // the profile action dialog's sheet options, under the name it calls them by.
    @Composable
    fun defaultDialogOptions(): app.dialog.DialogOptions = app.ui.compose3.defaultDialogOptions()
}
