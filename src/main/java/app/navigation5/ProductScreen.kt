/*
 * Holds one ProductId in a SimpleScreen, and equality compares that id.
 */
package app.navigation5

import product3.ProductId

data class ProductScreen(
    val productId: ProductId
) : SimpleScreen()
