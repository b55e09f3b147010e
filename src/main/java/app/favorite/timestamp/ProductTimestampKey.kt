package app.favorite.timestamp

/** A product id row with the time it was stored (e.g. a product_popular_id row). */
data class ProductTimestampKey(
    val productId: String,
    val timestamp: Long,
)
