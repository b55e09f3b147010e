/*
 * Pairs one review entity with one message entity.
 */
package app.review.model

data class UserReviewWithMessageEntity(
    val userReview: UserReviewEntity,
    val message: UserReviewMessageEntity
)
