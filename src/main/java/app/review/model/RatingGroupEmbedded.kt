package app.review.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One star group of a product's review metrics as stored (a JSON list column): the group's position
 * (1 to 5 stars), its share of all ratings and how many reviews it holds.
 */
@Serializable
@SerialName("com.cyridex.database.entity.review.UserReviewRatingGroupEmbeddedEntity")
data class RatingGroupEmbedded(
    val groupPosition: Int,
    val percent: Float,
    val groupReviewCount: Int,
)

/** The star group as the review queries name it. */
typealias RatingGroup = RatingGroupEmbedded
