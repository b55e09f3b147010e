/*
 * A ProductBase that carries a match explanation, a MatchResult2 rate and a mutable ArrayList of
 * Tags.
 */
package product3

import ingredient.match.MatchResult2

internal data class Skin(
    override val productId: ProductId,
    val explanation: ProductMatchExplanation,
    val matchRate: MatchResult2,
    val tags: ArrayList<Tag>,
) : ProductBase(productId)
