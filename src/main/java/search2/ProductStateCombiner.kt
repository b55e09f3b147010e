/*
 * Turns the search state, the recent products and the favorite ids into one catalog state that the
 * product list shows, using a separate state for each empty case.
 */
package search2

import app.catalog.NoProductsFound
import app.catalog.NoRecentProducts
import app.catalog.ProductsByQuery
import app.catalog.ProductsByRecent
import app.catalog.ProductsError
import app.catalog.ProductsLoading
import product3.ProductId
import product3.ProductItem
import product3.ProductWithFavorite

internal suspend fun combineProductStates(
    searchState: SearchState,
    recentProducts: List<ProductItem>,
    favoriteProductIds: List<ProductId>,
): Any {
    return when (searchState) {
        // Idle shows the recent products, or NoRecentProducts when that list is empty.
        IdleState -> if (recentProducts.isEmpty()) {
            NoRecentProducts
        } else {
            ProductsByRecent(recentProducts)
        }

        // Loading ignores both the recent products and the favorite ids.
        LoadingState -> ProductsLoading
        is LoadedState -> if (searchState.products.isEmpty()) {
            NoProductsFound
        } else {
            // Each found product is paired with whether its id appears among favoriteProductIds,
            // and the search order is kept.
            ProductsByQuery(searchState.products.mapTo(ArrayList()) { product ->
                ProductWithFavorite(
                    productItem = product,
                    isFavorite = favoriteProductIds.contains(product.productId)
                )
            })
        }

        is ErrorState -> ProductsError<ProductWithFavorite>(searchState.throwable)
    }
}
