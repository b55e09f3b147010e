/*
 * Pairs a favorite record with its product and the optional skin-match and hair-match results for
 * it.
 */
package history2

import app.favorite.ProductFavoriteEntity
import app.hair.match.ProductRenraTorEntity
import productentity.ProductEntity
import skinmatch.Explanation

data class HistoryFavoriteProductEntity(
    val favorite: ProductFavoriteEntity,
    val product: ProductEntity,
    val skinMatch: Explanation?,
    val renraTor: ProductRenraTorEntity?
)
