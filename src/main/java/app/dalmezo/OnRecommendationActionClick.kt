/*
 * A ReviewEvent value holding the product id as a plain String, not ProductId.
 */
package app.dalmezo

data class OnRecommendationActionClick(
    val productId: String
) : ReviewEvent
