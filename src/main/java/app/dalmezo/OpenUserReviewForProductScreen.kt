/*
 * ReviewEffect whose whole payload is one product id, the same shape as OpenRecommendation.
 */
package app.dalmezo

import product3.ProductId

data class OpenUserReviewForProductScreen(
    val productId: ProductId,
) : ReviewEffect
