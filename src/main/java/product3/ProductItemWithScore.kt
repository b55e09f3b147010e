/*
 * Pairs a ProductItem with a numeric Double score.
 */
package product3

data class ProductItemWithScore(
    val productItem: ProductItem,
    val score: Double
)
