/*
 * Holds one review's author, rating, recommendation flag, profile, edit flag, timestamps and page
 * number.
 */
package app.review.model

import java.time.OffsetDateTime

data class UserReviewEntity(
    val reviewId: String,
    val productId: String,
    val userName: String,
    val userAvatar: String?,
    val rating: Int,
    val isRecommended: Boolean,
    val profile: EntityBase,
    val isEditable: Boolean,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime,
    val page: Int,
)
