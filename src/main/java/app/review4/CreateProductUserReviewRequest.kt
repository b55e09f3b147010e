/*
 * Models the body for creating a product review: only rating must be given, while recommended,
 * header, text and profile fall back to false, null, null and NoneOption.INSTANCE.
 */
package app.review4

import app.review.profile.NoneOption
import app.review.profile.SealedOption
import app.review.profile.UserReviewProfileSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.cosmetics.core.network.model.review.CreateProductUserReviewRequest")
data class CreateProductUserReviewRequest(
    val rating: Int,
    val recommended: Boolean = false,
    val header: String? = null,
    val text: String? = null,
    @Serializable(with = UserReviewProfileSerializer::class)
    val profile: SealedOption = NoneOption.INSTANCE,
)
