package app.ui.base

import product3.ProductId

/**
 * A ViewEvent whose equality depends solely on the productId it carries.
 */
data class OpenProduct(val productId: ProductId) : ViewEvent()
