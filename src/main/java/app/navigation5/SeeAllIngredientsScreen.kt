/*
 * Holds one ProductId in a SimpleScreen, and instances are compared by that id.
 */
package app.navigation5

import product3.ProductId

data class SeeAllIngredientsScreen(
    val productId: ProductId
) : SimpleScreen()
