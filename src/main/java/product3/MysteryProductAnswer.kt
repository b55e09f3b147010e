package product3

internal data class MysteryProductAnswer(
    val isRight: Boolean,
    val isCanWinPremium: Boolean,
    val isPremium: Boolean,
    val productItem: ProductItem,
)
