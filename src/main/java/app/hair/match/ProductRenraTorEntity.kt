/*
 * Holds a product's match rate type, header text and recommendation list.
 */
package app.hair.match

import app.matchrate.MatchRateType

data class ProductRenraTorEntity(val productId: String,
    val matchRateType: MatchRateType, val header: String, val recommendations: List<ProductRenraTorRecommendationEntity>)
