/*
 * ReviewEffect holding only a product id, so equality depends on that id alone.
 */
package app.dalmezo

import product3.ProductId

data class OpenRecommendation(
    val productId: ProductId,
) : ReviewEffect
