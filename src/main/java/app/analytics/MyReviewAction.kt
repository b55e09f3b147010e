/*
 * Pairs a review action route with a product id and an integer rating.
 */
package app.analytics

data class MyReviewAction(
    val action: Route,
    val productId: String,
    val rating: Int,
)
