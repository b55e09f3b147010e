/*
 * Bundles one product with its metrics, its list of UserReview entries and a ReviewOwnership.
 */
package app.review

data class UserReviewForProduct(
    val product: ProductWithMetrics,
    val reviews: @kotlin.jvm.JvmSuppressWildcards ArrayList<@kotlin.jvm.JvmSuppressWildcards UserReview>,
    val ownership: ReviewOwnership
)
