package scoremapping

import product.ui.BadScore
import product.ui.ExcellentScore
import product.ui.GoodScore
import product.ui.IntermittentScore
import product.ui.PoorScore
import product.ui.TextItemState
import product3.Bad
import product3.Excellent
import product3.Good
import product3.ItemStatus
import product3.Poor
import product3.SafetyScore

/**
 * A product's safety score as a search row's or a recommendation card's score badge (product.ui.TextItemState)
 * shows it: an intermittent score (still being analysed) in the intermittent colour, otherwise the state of its
 * category (Bad, Poor, Good, Excellent) with its value, in the full form (title shown, not loading; mask 6 as the
 * recommendation cards build it). Null for a status that is not a safety score.
 */
fun ItemStatus.toScoreItemState(): TextItemState? {
    if (this !is SafetyScore) return null
    val score = ratingScore
    val value = score.productScoreValue
    if (isIntermittent) return IntermittentScore(value, false)
    return when (score) {
        is Excellent -> ExcellentScore(value, 6, false)
        is Good -> GoodScore(value, 6, false)
        is Poor -> PoorScore(value, 6, false)
        is Bad -> BadScore(value, false)
        else -> null
    }
}
