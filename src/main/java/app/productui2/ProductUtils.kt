package app.productui2

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dalmezo.OnProductTabClick
import app.preview.ColorPalette
import app.ui.layout.ProductTab
import app.ui.text.asString
import ingredient.match.RenraTorTab
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Helpers of the product screens that R8 merged with their composables: keeping a paging flow alive in a view
 * model's scope and reaching the frame clock of a coroutine context.
 */
object ProductUtils {
    /** The paging flow cached in [scope], so new collectors share its pages (paging's cachedIn). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toStateFlow(flow: Flow<*>, scope: CoroutineScope): Flow<PagingData<Any>> =
        (flow as Flow<PagingData<Any>>).cachedIn(scope)

    /** The frame clock of [context]; throws when it has none. */
    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic
    fun getMonotonicFrameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** The printed form of a brand name (the BrandName value wrapper's toString). */
    @JvmStatic
    fun formatBrand(value: String): String = "BrandName(value=$value)"

    /**
     * the match tab's title in the product page's tab row for a hair product, in compiled form
     * (app.compose.ComposableSlot kind 17): the hair tab's label ("Hair match"), drawn selected when [selected] is true
     * (ComposableSlot hands a graphics.ListenerHolder, a name written nowhere); a tap sends the match tab's
     * OnProductTabClick to [onAction].
     */
    @JvmStatic
    fun RenraTorTabRow(tab: RenraTorTab, selected: Any?, onAction: Function1<*, *>, composer: Composer, changed: Int) {
        x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(renraTorTabRow)(tab, selected == true, onAction, composer, 0)
    }

    private val renraTorTabRow: @Composable (RenraTorTab, Boolean, Function1<Any?, Any?>) -> Unit = { tab, selected, onAction ->
        Text(
            tab.label.asString(),
            Modifier.clickable { onAction(OnProductTabClick(ProductTab.SKIN_HAIR_MATCH)) },
            color = Color((if (selected) ColorPalette.primary else ColorPalette.textSecondary).toULong()),
        )
    }
}
