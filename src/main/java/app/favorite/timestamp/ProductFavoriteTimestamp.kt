package app.favorite.timestamp

import app.favorite.ProductFavoriteEntity

/** A timestamped product id row with the favourite entry loaded for its product, null when it has none. */
data class ProductFavoriteTimestamp(
    val key: ProductTimestampKey,
    val favorite: ProductFavoriteEntity?,
)
