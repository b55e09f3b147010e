/*
 * Holds a hair profile as a SealedOption, and each enum field goes through its own string
 * serializer. The age field may be absent, in which case it decodes to null.
 */
package app.review.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.review.profile.UserReviewProfileResponse.Hair")
data class UserReviewProfileResponseHair(
    @SerialName("hair_type")
    @Serializable(with = UserReviewProfileHairTypeSerializer::class)
    val hairType: HairType,
    @Serializable(with = UserReviewProfileAgeTypeSerializer::class)
    val age: UserReviewProfileAgeType? = null
) : SealedOption() {
    /**
     * Gives a short label, for example Hair(hairType=DRY, age=null).
     */
    override fun toString(): String = "Hair(hairType=$hairType, age=$age)"

    companion object
}
