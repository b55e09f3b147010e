/*
 * Static entry points for callers that pass arguments positionally. launch forwards every argument
 * unchanged to coroutines.CoroutineHelpers.launch and returns its Job. RenraTorTabContent draws
 * the hair-match tab from a composable lambda kept in a private field. It calls that lambda as a
 * five-argument function that takes the composer and a changed flag after the three declared
 * parameters. Only a loaded recommendations tab draws anything; every other tab state leaves the
 * slot empty.
 */
package helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dalmezo.ProductRenraTorGroupIngredientClick
import app.preview.ColorPalette
import ingredient.match.MatchRecommendationUi
import ingredient.match.ProductMatchLoadedRecommendationsUi
import ingredient.match.ProductRenraTorIngredientGroupUi
import ingredient.match.RenraTorTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' launch for the app's hand-written suspend lambdas (see coroutines.CoroutineHelpers). */
object CoroutineHelpers {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        coroutines.CoroutineHelpers.launch(scope, context, start, block, defaults)

    /**
     * The product page's hair-match tab, in compiled form (app.compose.ComposableSlot kind 18): a
     * loaded tab's recommendation (its header and lines, each in its marker's colour) and its ingredient groups (name
     * in the group's verdict colour, effect below); a group's tap sends ProductRenraTorGroupIngredientClick to [onAction].
     */
    @JvmStatic
    fun RenraTorTabContent(modifier: Modifier?, tab: RenraTorTab, onAction: Function1<*, *>, composer: Composer, changed: Int) {
        // A null modifier becomes the empty Modifier. The lambda always gets 0 as its changed
        // flag, whatever the caller passed as [changed].
        x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(renraTorTabContent)(modifier ?: Modifier, tab, onAction, composer, 0)
    }

    /**
     * Both colours and every row below are only computed for ProductMatchLoadedRecommendationsUi;
     * any other tab emits no nodes at all.
     */
    private val renraTorTabContent: @Composable (Modifier, RenraTorTab, Function1<Any?, Any?>) -> Unit = { modifier, tab, onAction ->
        if (tab is ProductMatchLoadedRecommendationsUi) {
            // The palette stores colours as packed longs, and toULong keeps the same bits so Color
            // wraps them as they are.
            val text = Color(ColorPalette.TextPrimary.toULong())
            val secondary = Color(ColorPalette.textSecondary.toULong())
            Column(modifier.fillMaxWidth()) {
                // An empty title emits no Text, so no padded gap is left above the lines.
                if (tab.recommendation.title.isNotEmpty()) {
                    Text(tab.recommendation.title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = text)
                }
                // Entries that are not MatchRecommendationUi are dropped without a trace. Each
                // line is tinted by its own marker, not by the primary text colour.
                tab.recommendation.recommendations.filterIsInstance<MatchRecommendationUi>().forEach { line ->
                    Text(line.title, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = Color(line.marker.color.toULong()))
                }
                // The group's flag picks the list: the expanded list when isGroupExpanded is true,
                // the collapsed list otherwise. Only the chosen list is drawn.
                val groups = if (tab.group.isGroupExpanded) tab.group.expanded else tab.group.collapsed
                groups.filterIsInstance<ProductRenraTorIngredientGroupUi>().forEach { group ->
                    Column(Modifier.fillMaxWidth().clickable { onAction(ProductRenraTorGroupIngredientClick(group.name)) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                        // The name takes its colour from the group's verdict; the effect text
                        // below always uses the secondary colour.
                        Text(group.name, color = Color(group.groupType.color.toULong()))
                        Text(group.description, color = secondary)
                    }
                }
            }
        }
    }
}
