package app.resume2

import app.product.origin.SunscreenDetailsOrigin
import app.product.origin.SunscreenRatingOrigin
import app.product3.OpenProductDetails
import product3.ProductId

/**
 * Work launched for a product action: kind 0 rates the product,
 * any other kind logs the product action and opens its details.
 */
class ProductActionCoroutine(
    private val kind: Int,
    private val viewModel: SunscreenViewModel,
    private val productId: ProductId
) {
    /**
     * Kind 0 only submits a rating and sends no effect. Details open only after logging returns,
     * so an exception from logging prevents the navigation.
     */
    suspend fun run() {
        with(viewModel) {
            if (kind == 0) {
                productInteractor.submitRating(productId.value, SunscreenRatingOrigin)
            } else {
                productInteractor.logProductAction(productId.value, SunscreenDetailsOrigin)
                sendEffect(OpenProductDetails(productId))
            }
        }
    }
}
