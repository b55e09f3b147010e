/*
 * A ReviewSummary subtype for one review of a product, with its user, Int rating, message, flags
 * and created and updated timestamps.
 */
package app.review

import product3.ProductId

data class UserReview(
    val reviewId: ReviewId,
    val productId: ProductId,
    val user: LeftReviewUser,
    val rating: Int,
    val message: ReviewMessage,
    val isRecommended: Boolean,
    val isEditable: Boolean,
    val createdAt: ReviewTimestamp,
    val updatedAt: ReviewTimestamp
) : ReviewSummary()
