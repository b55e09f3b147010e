/*
 * Fills a lazy list with an optional typing-indicator row followed by one product row per item,
 * each row reporting clicks through onItemClick.
 */
package app.chat.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.rows.ProductRowList

internal class ChatSuggestionsColumn (
    private val showLoading: Boolean,
    private val items: ProductRowList.ProductUiList,
    private val onItemClick: (ProductRowList.ProductUiItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if(showLoading) {
            // The fixed "Loading" key places this row ahead of the products and keeps its identity
            // across recompositions.
            scope.item(key = "Loading", contentType = UiHelpers::class.java) {
                with(LoadingItem) {
                    Item()
                }
            }
        }
        // Keys come from hashCode, so two items with equal hash codes would break the lazy list's
        // rule that keys be unique.
        scope.items(
            items = items,
            key = { it.hashCode() },
            contentType = { it.hashCode() }
        ) { item ->
            with(ProductRowList.ProductItemColumn(
                onItemClick = onItemClick,
                item = item
            )) {
                Content()
            }
        }
    }
}
