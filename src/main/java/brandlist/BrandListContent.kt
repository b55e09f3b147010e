/*
 * Fills a LazyColumn from a BrandList: letters become sticky headers, brands become selectable
 * rows, and at most one trailing entry follows, either an empty letter-typed filler or a new-brand
 * row, chosen by two shared MutableState flags.
 */
package brandlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.search.brand.Brand
import app.search.brand.ItemKind
import app.search.brand.Letter
import app.search.brand.SearchResult
import lookup.BrandList

internal class BrandListContent(
    private val brandItems: BrandList,
    private val showNewBrand: Boolean,
    private val onBrandSelected: (SearchResult) -> Unit,
    private val hasLetterHeader: MutableState<Boolean>,
    private val hasNewBrandState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The loop walks by index so each letter header also receives its position i.
        for (i in 0..<brandItems.size()) {
            when (val searchResult = brandItems.items()[i]) {
                // Null entries add no item.
                null -> {}

                is Letter -> {
                    // Keys come from the letter and the brand id; LazyColumn needs every key in
                    // the list to be unique, including the "NEW_BRAND" key below.
                    scope.stickyHeader(
                        key = searchResult.letter,
                        contentType = ItemKind.LETTER,
                        content = { LetterItem(searchResult, i) }
                    )
                }


                is Brand -> {
                    scope.item(
                        key = searchResult.id,
                        contentType = ItemKind.BRAND,
                        content = {
                            BrandListItemWrapper(
                                searchResult,
                                onBrandSelected
                            )
                        }
                    )
                }
            }
        }
        // When hasLetterHeader is true, an empty keyless item is added and the new-brand row below
        // is excluded.
        if(hasLetterHeader.value){
            scope.item(contentType = ItemKind.LETTER, content = {})
        }

        // Example: hasLetterHeader false, showNewBrand true and hasNewBrandState false gives no
        // trailing entry at all.
        if (hasLetterHeader.value.not() && showNewBrand && hasNewBrandState.value) {
            scope.item(
                key = "NEW_BRAND",
                contentType = ItemKind.NEW_BRAND,
                content = {
                    NewBrandHeader(brandItems, onBrandSelected)
                }
            )
        }

    }
}
