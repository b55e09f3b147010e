/*
 * Describes one review entry decoded from snake_case JSON keys, such as review_id into reviewId.
 * Both timestamps pass through OffsetDateTimeStringSerializer into OffsetDateTime. Only the
 * thumbnail and image URLs may be null; a null in any other field fails decoding.
 */
package app.review4

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.cosmetics.core.network.model.review.GetAllProductUserReviewsResponse")
data class GetAllProductUserReviewsResponse(
    @SerialName("review_id")
    val reviewId: String,
    @SerialName("product_id")
    val productId: Int,
    @SerialName("product_name")
    val productName: String,
    @SerialName("product_thumbnail")
    val thumbnailUrl: String?,
    @SerialName("product_image")
    val imageUrl: String?,
    @SerialName("brand_name")
    val brandName: String,
    val rating: Int,
    @SerialName("created_at")
    @Serializable(with = OffsetDateTimeStringSerializer::class)
    val createdAt: OffsetDateTime,
    @SerialName("updated_at")
    @Serializable(with = OffsetDateTimeStringSerializer::class)
    val updatedAt: OffsetDateTime,
    val editable: Boolean,
)
