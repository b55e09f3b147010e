/*
 * Holds one recently searched product id together with its timestamp.
 */
package app.product.recent

data class ProductManualSearchRecentEntity(
    val recentProductId: String,
    val timestamp: Long,
)
