/*
 * Another EmptyBase data class that also carries just one ProductId.
 */
package app.ui.base

import product3.ProductId

data class ProductImageClick(val productId: ProductId) : EmptyBase()
