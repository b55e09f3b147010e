/*
 * Screen state that holds the recommendation cards to display.
 */
package app.recommendation

import product.recommendation.ProductRecommendationUi

data class AllRecommendationsStateUi(
    val cards: List<ProductRecommendationUi>
)
