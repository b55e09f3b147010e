/*
 * Combines a favorite-flagged product with its MatchResult match rate.
 */
package product3

data class ProductWithFavoriteAndMatchType(
    val productWithFavorite: ProductWithFavorite,
    val productMatchRate: MatchResult
)
