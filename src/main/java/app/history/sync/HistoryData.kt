package app.history.sync

import product3.Bad
import product3.DefaultStatus
import product3.Excellent
import product3.Good
import product3.ItemStatus
import product3.Poor
import product3.ProductScore
import product3.SafetyScore

/**
 * A submitted product request as the history sync reads it (domain.ProductRepository.getRequests): [productId] is the
 * id the request's product is stored under locally (the request id until the product is made), [type] the request's
 * state (REQUEST_SCORED once its product is approved, REQUEST_REJECT once rejected, null while in progress) and
 * [product] the product it became, if any.
 */
data class HistoryRequestItem(val productId: String, val type: RequestType?, val product: HistoryProduct?)

/** Whether a stored product may enter the history (ProductHistorySync.processProductId): only approved products may. */
enum class HistoryEligibility {
    ELIGIBLE,
    NOT_APPROVED;

    fun isEligible(): Boolean = this == ELIGIBLE
}

/** A stored product as processProductId reads it: whether it is in the history yet, and whether it may be. */
data class HistoryCandidate(val productId: String, val isInHistory: Boolean, val eligibility: HistoryEligibility)

/**
 * The rating status of a product from its two backend scores: a final [safetyScore] is a non-intermittent
 * SafetyScore, an [intermittentScore] alone an intermittent one, neither the not-yet-scored DefaultStatus. The score's
 * category (the four the product page tells apart) splits 0..100 in quarters; the code gives no bounds of its own.
 */
fun historyStatus(safetyScore: Int?, intermittentScore: Int?): ItemStatus = when {
    safetyScore != null -> SafetyScore(scoreCategory(safetyScore), false)
    intermittentScore != null -> SafetyScore(scoreCategory(intermittentScore), true)
    else -> DefaultStatus
}

private fun scoreCategory(score: Int): ProductScore = when {
    score < 25 -> Bad(score)
    score < 50 -> Poor(score)
    score < 75 -> Good(score)
    else -> Excellent(score)
}
