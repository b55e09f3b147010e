/*
 * Records a product's favorite mark by product id and a timestamp.
 */
package app.favorite

data class ProductFavoriteEntity(
    val productId: String,
    val timestamp: Long
)
