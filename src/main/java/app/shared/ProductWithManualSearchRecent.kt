package app.shared

import product3.ProductId

/**
 * A product found by a manual search: its id, the query that found it (null when none was kept) and
 * whether the product is a favourite (app.tasks2.DataMapper maps the stored row to it).
 */
data class ProductWithManualSearchRecent(
    val productId: ProductId,
    val searchQuery: SearchQuery?,
    val isFavorite: Boolean,
)
