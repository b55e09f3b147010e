package review

import java.time.OffsetDateTime

/**
 * One row of `my_review`: a review the user wrote (review_id is the key). The timestamps are stored as
 * text (converters.DateTimeConverter), the rating as an integer.
 */
data class MyReviewEntity(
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
