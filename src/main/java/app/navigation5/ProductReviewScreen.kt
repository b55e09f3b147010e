/*
 * Holds one ProductId in a ContentScreen, and equality compares that id.
 */
package app.navigation5

import product3.ProductId

data class ProductReviewScreen(
    val productId: ProductId
) : ContentScreen()
