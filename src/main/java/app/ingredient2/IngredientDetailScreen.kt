/*
 * Shows one ingredient of one product as a scrolling page, with a screen class that wires the page
 * to its view model. The screen builds the view model through a factory from its two ids and
 * renders the collected state. It routes back clicks to the navigator and every other action to
 * the view model. It also listens for one-off events: a URL opens in another app, and an error
 * type opens the registered error bottom sheet. IngredientDetailContent is stateless: it draws
 * whatever sections the state provides and reports clicks as actions.
 */
package app.ingredient2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogScreen
import app.dialog.LocalDialogNavigator
import app.navigation5.ErrorBottomSheetDialogScreen
import app.preview.AppTypography
import app.preview.ColorPalette
import app.ui.events.ObserveEvents
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.ui.compose3.rememberLifecycleState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The ingredient detail page, the screen of the destination app.navigation5.IngredientDetailScreen: its
 * view model loads the ingredient [ingredientId] of the product [productId]; back ([IngredientDetails]) leaves the
 * page, a scientific source opens in the browser, a failed load shows the error sheet.
 */
class IngredientDetailScreen(val ingredientId: Int, val productId: String) : Screen {

    /**
     * The key includes both ids, so pages for different ingredients or products count as distinct
     * screens in the navigator.
     */
    override val key: String get() = "IngredientDetailScreen($ingredientId, $productId)"

    @Composable
    override fun Content() {
        // The factory receives this screen's ids, so the view model is bound to one ingredient of
        // one product.
        val viewModel = getViewModel<IngredientDetailViewModel, IngredientDetailViewModelFactory> { factory ->
            factory.create(ingredientId, productId)
        }
        val state = rememberLifecycleState(viewModel.state)
        val navigator = LocalNavigator.currentOrThrow
        val dialogs = LocalDialogNavigator.current
        val context = LocalContext.current
        // IngredientDetails pops this screen. Every other action is cast to SourceLink and passed
        // to the view model, which answers OpenScientificSource with an OpenUrl event.
        IngredientDetailContent(state.value) { action ->
            if (action == IngredientDetails) navigator.pop() else viewModel.onAction(action as SourceLink)
        }
        // Events are handled once each, not redrawn from state. OpenUrl starts an ACTION_VIEW
        // intent; when no installed app can handle it, the ActivityNotFoundException is caught and
        // nothing happens. ShowErrorDialog resolves the registered error sheet for its dialog type
        // and shows it only if that screen is a DialogScreen.
        ObserveEvents(viewModel.events) { event ->
            when (event) {
                is OpenUrl -> try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                }
                is ShowErrorDialog -> (ScreenRegistry.get(ErrorBottomSheetDialogScreen(event.dialogType)) as? DialogScreen)?.let { dialogs.show(it) }
            }
        }
    }
}

/**
 * The page: a back button and the ingredient's name, its risk, its risk tags (icon and label), the description and
 * the scientific sources (each a link: [OpenScientificSource]). Sections the state leaves null are not shown.
 */
@Composable
fun IngredientDetailContent(state: IngredientDetailStateUi, onAction: (Any) -> Unit) {
    // The palette values are packed colour longs, converted to Compose Colors here.
    val textColor = Color(ColorPalette.TextPrimary.toULong())
    val secondary = Color(ColorPalette.textSecondary.toULong())
    // The whole page, header included, scrolls as one column.
    Column(
        Modifier.fillMaxSize().background(Color(ColorPalette.CardBackground.toULong())).verticalScroll(rememberScrollState())
    ) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(IngredientDetails) }) {
                Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null, tint = textColor)
            }
            Text(stringResource(R.string.product_ingredient_details), color = textColor, style = AppTypography.titleLarge)
        }
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(state.ingredientName, color = textColor, style = AppTypography.titleLarge)
            // A null risk hides the risk line; otherwise riskLabel picks its text.
            state.risk?.let { Text(stringResource(riskLabel(it)), color = secondary) }
            // Each tag shows its own icon and label resources side by side.
            state.tags?.forEach { tag ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(tag.iconResId), contentDescription = null, modifier = Modifier.size(24.dp))
                    Text(stringResource(tag.tagTextResId), Modifier.padding(start = 8.dp), color = textColor)
                }
            }
            // The description is converted with toSpanned before it is displayed.
            state.description?.let { Text(it.toSpanned(), color = textColor, style = AppTypography.labelMedium) }
            // Each source string is both the visible link text and the value sent in
            // OpenScientificSource.
            state.scientificSources?.forEach { source ->
                Text(
                    source,
                    Modifier.fillMaxWidth().clickable { onAction(OpenScientificSource(source)) },
                    color = Color(ColorPalette.primary.toULong()),
                )
            }
            // The note appears on every page, whatever the state contains.
            Text(stringResource(R.string.product_ingredient_note_description), color = secondary, style = AppTypography.labelMedium)
        }
    }
}

/**
 * There is one branch for each of the five risk levels. ANALYZING has a label here even though
 * riskOfScore never produces it.
 */
private fun riskLabel(risk: IngredientRisk): Int = when (risk) {
    IngredientRisk.HAZARDOUS -> R.string.product_ingredient_hazardous
    IngredientRisk.MODERATE_RISK -> R.string.product_ingredient_moderate_risk
    IngredientRisk.LOW_RISK -> R.string.product_ingredient_low_risk
    IngredientRisk.NO_RISK -> R.string.product_ingredient_no_risk
    IngredientRisk.ANALYZING -> R.string.product_ingredient_analyzing
}
