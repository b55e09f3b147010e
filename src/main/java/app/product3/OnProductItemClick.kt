/*
 * Event for a click on the product item itself, carrying its ProductId.
 */
package app.product3

import product3.ProductId

data class OnProductItemClick(
    val productId: ProductId,
) : ProductEvent()
