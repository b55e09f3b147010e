/*
 * UiEvent carrying the ProductId of the product to open.
 */
package home.action

import product3.ProductId

data class OpenProduct(val productId: ProductId) : UiEvent()
