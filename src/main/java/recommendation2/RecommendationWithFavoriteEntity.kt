/*
 * Pairs a recommendation row with the favorite row that shares its productId. Room leaves favorite
 * null when no such row exists.
 */
package recommendation2

import androidx.room.Embedded
import androidx.room.Relation
import app.favorite.ProductFavoriteEntity

data class RecommendationWithFavoriteEntity(

    @Embedded
    val recommendation: RecommendationEntity,
    @Relation(
        parentColumn = "productId",
        entityColumn = "productId"
    )
    val favorite: ProductFavoriteEntity?,
)
