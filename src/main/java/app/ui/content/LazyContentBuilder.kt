/*
 * Serves as the content lambda for a lazy list, and invoke adds rows to whatever scope it
 * receives.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.collections.immutable.ImmutableList
import skeleton.skeletonContent

/**
 * Fills a lazy list: type 0 builds the vertical list, type 1 the horizontal row.
 */
class LazyContentBuilder private constructor(
    val type: Int,
    val items: ImmutableList<ProductRowListItem>,
    val showPlaceholder: Boolean,
) : (LazyListScope) -> Unit {

    constructor(items: ImmutableList<ProductRowListItem>, showPlaceholder: Boolean) : this(0, items, showPlaceholder)

    /**
     * The parameters are the same as the other constructor's but swapped, and that order alone
     * picks type 1.
     */
    constructor(showPlaceholder: Boolean, items: ImmutableList<ProductRowListItem>) : this(1, items, showPlaceholder)

    override fun invoke(scope: LazyListScope) {
        if (type == 0) {
            // Keys come from item id, so ids must be unique here; the placeholder flag goes to
            // each item rather than replacing the list.
            scope.items(
                items,
                key = { item -> item.id },
            ) { item ->
                LazyItemContent(item, showPlaceholder)
            }
        } else {
            if (!showPlaceholder) {
                scope.items(items) { item ->
                    LazyRowItemContent(item, items)
                }
            } else {
                // While loading, the row shows five skeleton cells whatever items holds.
                scope.items(5, itemContent = skeletonContent)
            }
        }
    }
}
