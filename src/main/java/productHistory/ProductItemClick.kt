/*
 * History action for a product item click, carrying its id and the productInLab flag.
 */
package productHistory

import product3.ProductId

data class ProductItemClick(
    val productId: ProductId,
    val productInLab: Boolean,
) : HistoryAction()
