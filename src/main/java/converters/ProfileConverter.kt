package converters

import app.review.model.EmptyProfile
import app.review.model.EntityBase
import app.review.model.SkinProfile
import app.review.model.SkinProfileSerializer
import app.review.model.UserReviewProfileHair
import kotlinx.serialization.json.Json

/**
 * The review author's profile column (user_review.profile, my_review_detailed.profile): a JSON object that is
 * a hair profile when it has a hair_type key, a skin profile when it has a skin_type key, and no profile ("{}")
 * otherwise, as app.sync.MultiAdapter's parseProfile / serializeProfile read and write it.
 */
object ProfileConverter {
    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun parseProfile(value: String): EntityBase = when {
        value.contains("hair_type") -> json.decodeFromString(UserReviewProfileHair.serializer(), value)
        value.contains("skin_type") -> json.decodeFromString(SkinProfileSerializer.k(), value)
        else -> EmptyProfile
    }

    @JvmStatic
    fun serializeProfile(profile: EntityBase): String = when (profile) {
        EmptyProfile -> "{}"
        is UserReviewProfileHair -> json.encodeToString(UserReviewProfileHair.serializer(), profile)
        is SkinProfile -> json.encodeToString(SkinProfileSerializer.k(), profile)
    }
}
