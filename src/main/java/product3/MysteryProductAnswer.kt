/*
 * The outcome of a mystery product answer: whether it was right, two premium flags, and the
 * product item.
 */
package product3

data class MysteryProductAnswer(
    val isRight: Boolean,
    val isCanWinPremium: Boolean,
    val isPremium: Boolean,
    val productItem: ProductItem,
)
