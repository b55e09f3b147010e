/*
 * SimpleScreen destination whose only argument is a product id.
 */
package app.navigation5

import product3.ProductId

data class VelroVioScreen(
    val productId: ProductId,
) : SimpleScreen()
