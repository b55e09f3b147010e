package app.review4

import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

/**
 * Encoding and decoding are set by the serializer named here, not by these property declarations.
 */
@Serializable(GetAllProductUserReviewsResponseSerializer::class)
data class GetAllProductUserReviewsResponse(
    val reviewId: String,
    val productId: Int,
    val productName: String,
    val thumbnailUrl: String?,
    val imageUrl: String?,
    val brandName: String,
    val rating: Int,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime,
    val editable: Boolean
) {
    companion object;
}
