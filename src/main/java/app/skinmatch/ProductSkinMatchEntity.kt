package app.skinmatch

import app.match.MatchRateType

/**
 * One product's skin-match row (table product_skin_match: product_id, explanation, match_rate_type):
 * how well the product matches the user's skin profile, with the explanation text shown for it.
 */
data class ProductSkinMatchEntity(
    val productId: String,
    val explanation: String,
    val matchRateType: MatchRateType,
)
