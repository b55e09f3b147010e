/*
 * History effect that carries the id of the product whose details should open.
 */
package productHistory

import product3.ProductId

data class OpenProductDetails(
    val productId: ProductId,
) : HistoryEffect()
