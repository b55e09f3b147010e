/*
 * Holds a skin profile as a SealedOption. All three fields have no default, so each must be
 * present when decoding. Each enum field is read through its own string serializer.
 */
package app.review.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.review.profile.UserReviewProfileResponse.Skin")
data class UserReviewProfileResponseSkin(
    @Serializable(with = UserReviewProfileAgeTypeSerializer::class)
    val age: UserReviewProfileAgeType,
    @SerialName("skin_type")
    @Serializable(with = UserReviewProfileSkinTypeSerializer::class)
    val skinType: UserReviewProfileSkinType,
    @Serializable(with = UserReviewProfileSkinGoalTypeSerializer::class)
    val goal: UserReviewProfileSkinGoalType,
) : SealedOption() {
    /**
     * Gives a short label, for example Skin(age=B_21_30, skinType=…, goal=…).
     */
    override fun toString(): String = "Skin(age=$age, skinType=$skinType, goal=$goal)"

    companion object
}
