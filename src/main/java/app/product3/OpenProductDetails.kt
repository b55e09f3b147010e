/*
 * Screen state that asks to open details for the product with this ProductId.
 */
package app.product3

import product3.ProductId

data class OpenProductDetails(
    val productId: ProductId,
) : ScreenState()
