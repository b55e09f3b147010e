/*
 * Event for a click on a product's action item, carrying its ProductId.
 */
package app.product3

import product3.ProductId

data class OnProductActionItemClick(
    val productId: ProductId,
) : ProductEvent()
