/*
 * Pairs a recently viewed record with its product, plus the optional favorite, skin-match and
 * hair-match results for it.
 */
package history2

import app.favorite.ProductFavoriteEntity
import app.hair.match.ProductRenraTorEntity
import productentity.ProductEntity
import skinmatch.Explanation

data class HistoryRecentProductEntity(
    val history: HistoryRecentEntity,
    val product: ProductEntity,
    val favorite: ProductFavoriteEntity?,
    val skinMatch: Explanation?,
    val renraTor: ProductRenraTorEntity?
)
