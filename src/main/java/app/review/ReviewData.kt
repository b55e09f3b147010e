/*
 * Holds one review's ID, user, Int rating, recommend and edit flags, two timestamps and optional
 * text.
 */
package app.review

data class ReviewData(
    val reviewId: ReviewId,
    val user: LeftReviewUser,
    val rating: Int,
    val isRecommended: Boolean,
    val isEditable: Boolean,
    val createdAt: ReviewTimestamp,
    val updatedAt: ReviewTimestamp,
    val reviewDataText: ReviewDataText?
)
