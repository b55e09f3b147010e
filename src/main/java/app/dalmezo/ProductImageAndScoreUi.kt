/*
 * UI model combining an image URL with a ProductScore, neither optional.
 */
package app.dalmezo

import product.ui.ProductScore

data class ProductImageAndScoreUi(
    val imageUrl: String,
    val score: ProductScore,
)
