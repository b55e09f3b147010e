/*
 * Wraps a MysteryProduct as one kind of ProductSearchItem.
 */
package product3

data class Mystery(val mysteryProduct: MysteryProduct): ProductSearchItem
