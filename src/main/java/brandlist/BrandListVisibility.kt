/*
 * Renders the brand list as a full-width LazyColumn behind the BooleanTransform interface. It
 * builds a modifier chain, remembers a BrandListContent made from its inputs and hands it to
 * LazyColumn as the content lambda, with scrolling driven by the given LazyListState and
 * ScrollConnection.
 */
package brandlist

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.search.brand.SearchResult
import app.transform.BooleanTransform
import app.transform.ScrollConnection
import lookup.BrandList

internal class BrandListVisibility (
    private val modifier:ScrollConnection,
    private val enterTransition:LazyListState,
    private val brandItems:BrandList,
    private val onBrandSelected:(SearchResult) -> Unit,
    private val showNewBrand:Boolean,
    private val hasLetterHeader: MutableState<Boolean>,
    private val hasNewBrandState: MutableState<Boolean>
):BooleanTransform{
    @Composable
    override fun invoke(scope: Any, composer: Any?, changed: Int) {
        // The chain paints the background, animates size changes as items come and go, and reports
        // nested scroll deltas to the connection held in modifier.
        val dynamicScrollModifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.p, RectangleShape)
            .animateContentSize()
            .nestedScroll(modifier)
        // Adds 20 dp above the first item and below the last.
        val contentPadding = PaddingValues(vertical = 20.dp)
        // Only brandItems, onBrandSelected and showNewBrand are keys; the two MutableState holders
        // are not, so the remembered content keeps the holders it was built with and reads their
        // current values when it runs.
        val brandListFunction = remember(
            brandItems,
            onBrandSelected,
            showNewBrand
        ) {
            BrandListContent(
                brandItems,
                showNewBrand,
                onBrandSelected,
                hasLetterHeader,
                hasNewBrandState
            )
        }

        LazyColumn(
            modifier =  dynamicScrollModifier,
            state = enterTransition,
            contentPadding = contentPadding,
            content = brandListFunction
        )
    }
}
