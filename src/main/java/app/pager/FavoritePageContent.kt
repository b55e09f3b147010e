/*
 * Renders one page of a product pager as a product card, with the constructor supplying the row
 * list and the two click handlers. The page index selects the item, and its isFavorite flag picks
 * the icon: the fixed resource value when favorited, the outline drawable otherwise.
 */
package app.pager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.product.ProductCards
import app.rows.FavoritePagerItem
import app.rows.ProductRowList
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

internal class FavoritePageContent(
    private val pagerImages: ProductRowList,
    private val onFavoriteClick: (FavoritePagerItem) -> Unit,
    private val onRemoveClick: (FavoritePagerItem) -> Unit
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        val pagerItem = pagerImages[page]
        val productItemUi = pagerItem.productItemUi
        // The click lambdas read pagerImages[page] again when they fire, so they report whatever
        // item sits at that index at click time.
        ProductCards.productItem(
            productItemUi = productItemUi,
            favoriteIconRes = if (pagerItem.isFavorite) {
                2131230939
            } else {
                R.drawable.ic_favorite_outline
            },
            enabled = true,
            onFavorite = { onFavoriteClick(pagerImages[page]) },
            onRemove = { onRemoveClick(pagerImages[page]) }
        )
    }
}
