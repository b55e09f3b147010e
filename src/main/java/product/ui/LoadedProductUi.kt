/*
 * Loaded state for a product keyed by its ProductId, holding its names, image and optional safety
 * score. toString labels it Loaded, matching LoadingProductUi's Loading label.
 */
package product.ui

import app.config3.AuthorizationType
import product3.ProductId

data class LoadedProductUi(
    override val productId: ProductId,
    val brandName: String,
    val productName: String,
    val image: ProductImageUi,
    val safetyScoreUi: TextItemState?
) : AuthorizationType(productId) {
    override fun toString(): String =
        "Loaded(productId=$productId, brandName=$brandName, productName=$productName, image=$image, safetyScoreUi=$safetyScoreUi)"
}
