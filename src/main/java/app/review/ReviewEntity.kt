package app.review

import java.time.OffsetDateTime

/** One of the user's reviews as read from the database: the review and the product it is about. */
data class ReviewEntity(
    val reviewId: String,
    val productId: String,
    val productName: String,
    val thumbnailUrl: String?,
    val imageUrl: String?,
    val brandName: String,
    val rating: Int,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime,
)
