/*
 * Holds one user's review of a product, together with the product's name, images and brand, and
 * the review's rating, texts, profile, state and timestamps. All JSON reading and writing goes
 * through ProductUserReviewResponseSerializer, which maps snake_case keys onto these properties.
 */
package app.review4

import app.review.profile.SealedOption
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

/**
 * Which keys may be missing from the JSON is decided by the serializer's descriptor flags, not by
 * these constructor defaults.
 */
@Serializable(with = ProductUserReviewResponseSerializer::class)
data class GetProductUserReviewResponse(
    val reviewId: String,
    val userName: String,
    val userAvatar: String? = null,
    val rating: Int,
    val header: String? = null,
    val text: String? = null,
    val profile: SealedOption,
    val recommended: Boolean,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime,
    val productId: Int,
    val productName: String,
    val thumbnailUrl: String?,
    val imageUrl: String?,
    val brandId: Int,
    val brandName: String,
    val isShampoo: Boolean,
    val state: ListState,
    val editable: Boolean
) {
    companion object;
}

/** One user review as the remote source names it (GET user-reviews/{id}, POST user-reviews/{productId}). */
typealias ProductUserReviewResponse = GetProductUserReviewResponse
