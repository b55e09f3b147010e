/*
 * Aggregates a product's info, average rating, review count, recommendation percentage and rating
 * groups.
 */
package app.review.model

data class UserReviewProductMetricsEntity(
    val productId: String,
    val productInfo: UserReviewProductEmbeddedEntity,
    val rating: Double,
    val reviewCount: Int,
    val recommendationPercent: Int,
    val ratingGroup: List<RatingGroupEmbedded>
)
