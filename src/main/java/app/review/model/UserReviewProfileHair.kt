/*
 * A hair profile made of a hair type and an optional age. It is serialized by a custom serializer,
 * and toString prints the short name Hair.
 */
package app.review.model

import kotlinx.serialization.Serializable

@Serializable(with = UserReviewProfileHairSerializer::class)
data class UserReviewProfileHair(
    val hairType: UserReviewProfileHairType,
    val age: HairAge?
) : EntityBase() {
    override fun toString(): String {
        return "Hair(hairType=$hairType, age=$age)"
    }

    companion object
}
