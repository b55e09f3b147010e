/*
 * A ReviewEvent value wrapping the whole clicked ProductRecommendationUi item.
 */
package app.dalmezo

import product.recommendation.ProductRecommendationUi

data class OnRecommendationClick(
    val productRecommendationUi: ProductRecommendationUi
) : ReviewEvent
