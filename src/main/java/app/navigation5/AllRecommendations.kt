/*
 * Holds one ProductId as a SimpleScreen, so equal ids give equal instances.
 */
package app.navigation5

import product3.ProductId

data class AllRecommendations(
    val productId: ProductId
) : SimpleScreen()
