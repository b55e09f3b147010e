/*
 * Loads the product whose id was stored under PRODUCT_ID, closing the screen when the id or the
 * product is missing. Also opens the product's brand and sends timed pairs of state updates for
 * banners.
 */
package app.product4

import domain.BrandId
import product3.ProductId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import reducers.ProductStateUpdate
import repository.FindProduct
import reviewstate.Close
import reviewstate.OpenBrand

internal suspend fun ProductReviewViewModel.loadProduct() {
    // Reads the id written by storeProductId; a missing entry closes the screen.
    val productId = savedStateHandle.get<String>("PRODUCT_ID")?.let { ProductId(it) }

    if (productId == null) {
        dispatch(Close)
        return
    }

    val store = productReviewService.store
    val product = withContext(store.a as CoroutineDispatcher, FindProduct(store, productId, null, 4))

    if (product == null) {
        dispatch(Close)
    }
}

internal suspend fun ProductReviewViewModel.openProductBrand() {
    // Unlike loadProduct, a missing id returns here without closing the screen.
    val productId = savedStateHandle.get<String>("PRODUCT_ID") ?: return

    val store = productReviewService.store
    val product = withContext(store.a as CoroutineDispatcher, FindProduct(store, ProductId(productId), null, 4))

    if (product != null) {
        val brandId = product.brand.id
        // A product without a brand id dispatches nothing.
        if (brandId != null) {
            dispatch(OpenBrand(BrandId(brandId)))
        }
    }
}

// Shows the confirmation banner for three seconds
internal suspend fun ProductReviewViewModel.showConfirmationBanner() {
    send(ProductStateUpdate(24))
    // If the coroutine is cancelled during this delay, the second update is never sent.
    delay(3000L)
    send(ProductStateUpdate(25))
}

// Shows the error banner for three seconds
internal suspend fun ProductReviewViewModel.showErrorBanner() {
    send(ProductStateUpdate(26))
    delay(3000L)
    send(ProductStateUpdate(27))
}
