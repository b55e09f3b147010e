/*
 * Action that carries the id of the product whose recommendation action was clicked.
 */
package app.recommendation

data class OnRecommendationActionClick(
    val productId: String
) : AllRecommendationsAction
