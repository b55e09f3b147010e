package app.product.history

import app.favorite.ProductFavoriteEntity

/** A history row (product id, when it was viewed): history2.HistoryRecentEntity under the DAO's name. */
typealias ProductHistoryEntity = history2.HistoryRecentEntity

/** A history row with the product's stored favourite row, null when the product isn't a favourite. */
data class ProductWithHistoryEntity(
    val history: ProductHistoryEntity,
    val product: ProductFavoriteEntity?,
)
