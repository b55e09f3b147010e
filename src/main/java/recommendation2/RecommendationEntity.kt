/*
 * Room row for one recommended product, keyed by productId, with its parent product id, display
 * fields and optional scores.
 */
package recommendation2

import androidx.room.PrimaryKey

data class RecommendationEntity(

    @PrimaryKey
    val productId: String,
    val parentProductId: String,
    val name: String,
    val brandName: String,
    val thumbnailUrl: String?,
    val isNotCosmetics: Boolean,
    val safetyScore: Int?,
    val intermittentScore: Int?,
)
