package productHistory

import product3.ProductId

/**
 * Пользователь нажал на кнопку выполнения действия
 */
data class ProductActionClick(
    val productId: ProductId,
) : HistoryAction()
