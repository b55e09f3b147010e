/*
 * Data class EmptyBase subtype that holds one ProductId as its payload.
 */
package app.ui.base

import product3.ProductId

data class ProductFavoriteClick(val productId: ProductId) : EmptyBase()
