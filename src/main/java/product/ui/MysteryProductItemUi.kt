/*
 * UI model that carries nothing but a string key for a mystery product item.
 */
package product.ui

data class MysteryProductItemUi(
    val mysteryProductKey: String,
)
