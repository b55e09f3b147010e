/*
 * Pairs a product entity with its favorite record, which may be null.
 */
package app.favorite

import productentity.ProductEntity

data class ProductWithFavoriteEntity(
    val product: ProductEntity,
    val favorite: ProductFavoriteEntity?
)
