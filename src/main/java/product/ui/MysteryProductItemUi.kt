package product.ui

/**
 * Equality and hashCode depend only on mysteryProductKey.
 */
internal data class MysteryProductItemUi(
    val mysteryProductKey: String,
)
