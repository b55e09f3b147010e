/*
 * Room result that pairs a manual search recent row with the product it names, matched on
 * productId and loaded as a ProductWithFavoriteEntity.
 */
package productentity

import androidx.room.Embedded
import androidx.room.Relation

import app.product.recent.ProductSearchRecentEntity
import app.favorite.ProductWithFavoriteEntity

data class ProductWithManualSearchRecentEntity(
    @Embedded
    val manualSearchRecent: ProductSearchRecentEntity,
    @Relation(
        entity = ProductEntity::class,
        parentColumn = "productId",
        entityColumn = "productId",
    )
    val productWithFavorite: ProductWithFavoriteEntity,
)
