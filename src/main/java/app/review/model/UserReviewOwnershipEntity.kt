/*
 * Links a product to a nullable review id and an edit flag.
 */
package app.review.model

data class UserReviewOwnershipEntity(
    val productId: String,
    val reviewId: String?,
    val isEditable: Boolean
)
