/*
 * Action that carries the whole clicked recommendation card.
 */
package app.recommendation

import product.recommendation.ProductRecommendationUi

data class OnRecommendationClick(
    val allRecommendationCardUi: ProductRecommendationUi
) : AllRecommendationsAction
