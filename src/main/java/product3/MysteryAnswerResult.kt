package product3

import productentity.ProductEntity

/**
 * The server's verdict on a mystery-product guess: whether it was right, whether the user is premium, whether a
 * premium reward is still to be claimed, and the product the mystery card hid (stored and marked as scanned).
 */
data class MysteryAnswerResult(
    val isCorrect: Boolean,
    val isPremium: Boolean,
    val isRewardPending: Boolean,
    val productItem: ProductEntity,
)
