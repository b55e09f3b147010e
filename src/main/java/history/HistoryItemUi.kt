/*
 * One history row: its ids, product card, lab and favorite flags, segment and an optional flicker
 * animation.
 */
package history

import product.card.ProductCardUi
import product3.ProductId
import product.ui.FlickerColors

data class HistoryItemUi(
    val itemId: String,
    val productId: ProductId,
    val productItem: ProductCardUi,
    val productInLab: Boolean,
    val isFavorite: Boolean,
    val segment: HistorySegment,
    val flickerAnimation: FlickerColors?,
)
