package app.tasks2

import app.hair.match.ProductRenraTorEntity
import app.match.MatchRateType
import app.skinmatch.ProductSkinMatchEntity
import ingredient.match.HitOrMissResult
import ingredient.match.MatchFoundResult
import ingredient.match.MatchResult2
import ingredient.match.NotMatchResult
import ingredient.match.UnsupportedResult
import product3.Hair
import product3.ProductBase
import product3.ProductId
import product3.ProductMatchExplanation
import product3.Recommendation
import product3.Skin

/*
 * The body of ProductSyncRepository.fetchProductMatch (the match-type explanation dialog): the product's
 * stored hair match (product_hair_match) or skin match (product_skin_match) row, as product3's Hair / Skin that
 * the dialog's state is built from (app.pipeline2.SwitchCollector selector 0: the match result and its text).
 */
internal fun ProductSyncRepository.fetchProductMatchData(productId: String, matchType: String): ProductBase? =
    when (val row = fetchMatchData(productId, hair = matchType == productentity.MatchType.HAIR.name)) {
        is ProductRenraTorEntity -> Hair(
            ProductId(row.productId), emptyList(), Recommendation(row.header, matchResultOf(row.matchRateType), emptyList()),
        )
        is ProductSkinMatchEntity -> Skin(
            ProductId(row.productId), ProductMatchExplanation(row.explanation), matchResultOf(row.matchRateType), ArrayList(),
        )
        else -> null
    }

/** The stored match rate as product3's match result. */
private fun matchResultOf(type: MatchRateType): MatchResult2 = when (type) {
    MatchRateType.ITS_MATCH -> MatchFoundResult.MATCH
    MatchRateType.HIT_OR_MISS -> HitOrMissResult.HIT_OR_MISS
    MatchRateType.NOT_A_MATCH -> NotMatchResult.NOT_MATCH
    MatchRateType.UNSUPPORTED -> UnsupportedResult.UNSUPPORTED
}
