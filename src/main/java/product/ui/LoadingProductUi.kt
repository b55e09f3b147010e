/*
 * State for a product whose details are still loading, identified only by ProductId.
 */
package product.ui

import app.config3.AuthorizationType
import product3.ProductId

data class LoadingProductUi(
    override val productId: ProductId
) : AuthorizationType(productId) {
    override fun toString(): String = "Loading(productId=$productId)"
}
