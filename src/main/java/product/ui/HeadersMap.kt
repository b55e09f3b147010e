package product.ui

/**
 * A product's safety-score state on the product page: its colour (packed), score, description text and
 * whether the score is intermittent. The score states (Bad, Good, Poor, Excellent, Loading) extend it.
 */
abstract class HeadersMap(
    @JvmField val color: Long,
    scoreValue: Int,
    @JvmField val description: Int?,
    isIntermittent: Boolean,
) {
    open val scoreValue: Int = scoreValue

    open val isIntermittent: Boolean = isIntermittent
}
