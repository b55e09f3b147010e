/*
 * Event that names the product whose screen should open next.
 */
package app.recommendation

import product3.ProductId

data class OpenAnotherProductScreen(
    val productId: ProductId
) : AllRecommendationsEvent
