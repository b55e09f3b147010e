/*
 * Fills a lazy list or grid scope with one entry per element of an ItemList, choosing the key,
 * content-type and item builders by an integer mode. The class is itself a one-argument function,
 * so it can be passed wherever a scope-configuring lambda is expected; invoke casts the untyped
 * scope to the kind the mode needs.
 */
package app.ui.productlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.collections.ItemList
import app.ui.indexing.IndexMapLambda
import app.ui.itemkeys.ItemKeyLambda
import app.ui.items.ItemContent
import app.ui.keys.KeyLambda
import app.ui.lazylist.IndexLambda
import app.ui.mapping.IndexSelectorLambda
import app.ui.selectors.SelectorLambda

// Each type fills a different lazy list, row or grid with the same items.
class LazyListContent(
    private val list: ItemList,
    private val onItemClick: (Any?) -> Unit,
    private val type: Int
) : Function1<Any, Unit> {

    /**
     * The scope is typed Any so one class serves both list and grid scopes; a scope of the wrong
     * kind for the mode fails its cast with ClassCastException.
     */
    override fun invoke(scope: Any) {
        // Any type outside 0 to 4 falls through to the else branch.
        when (type) {
            // Count is list.size, so an empty list adds nothing; Compose requires the keys the key
            // lambda returns for each index to be unique within the list.
            0 -> (scope as LazyListScope).items(
                count = list.size,
                key = IndexLambda(5, list),
                contentType = IndexLambda(6, list)
            ) { index -> ItemContent(list, onItemClick, 2, index) }
            1 -> (scope as LazyListScope).items(
                count = list.size,
                key = IndexSelectorLambda(19, KeyLambda(25), list),
                contentType = IndexLambda(7, list, false)
            ) { index -> ItemContent(list, onItemClick, 3, index) }
            2 -> (scope as LazyListScope).items(
                count = list.size,
                key = IndexSelectorLambda(28, SelectorLambda(3), list),
                contentType = IndexSelectorLambda(29, SelectorLambda(4), list)
            ) { index -> ItemContent(list, onItemClick, 4, index) }
            // Mode 3 is the only branch that targets a grid, so the caller must pass a
            // LazyGridScope here.
            3 -> (scope as LazyGridScope).items(
                count = list.size,
                key = IndexMapLambda(2, SelectorLambda(14), list),
                contentType = IndexMapLambda(3, SelectorLambda(15), list)
            ) { index -> ItemContent(list, onItemClick, 5, index) }
            4 -> (scope as LazyListScope).items(
                count = list.size,
                key = IndexMapLambda(4, SelectorLambda(16), list),
                contentType = IndexMapLambda(5, SelectorLambda(17), list)
            ) { index -> ItemContent(list, onItemClick, 6, index) }
            else -> (scope as LazyListScope).items(
                count = list.size,
                key = IndexMapLambda(14, ItemKeyLambda(20), list),
                contentType = IndexLambda(9, list, false)
            ) { index -> ItemContent(list, onItemClick, 8, index) }
        }
    }
}
