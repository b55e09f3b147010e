/*
 * Forwards save, unsave and remove requests to the service, wrapping each name as a ProductId;
 * only a failed removal has further effects.
 */
package app.product4

import androidx.lifecycle.viewModelScope
import product3.ProductId
import kotlinx.coroutines.launch
import reducers.ProductStateUpdate

internal suspend fun ProductReviewViewModel.saveProduct(productName: String) {
    productReviewService.saveProduct(ProductId(productName))
}

internal suspend fun ProductReviewViewModel.unsaveProduct(productName: String) {
    productReviewService.unsaveProduct(ProductId(productName))
}

internal suspend fun ProductReviewViewModel.removeProduct(productName: String) {
    val result = productReviewService.removeProduct(ProductId(productName))
    // A failure sends update 23 and starts a fresh error banner; success does nothing here.
    if (result.exceptionOrNull() != null) {
        send(ProductStateUpdate(23))
        collectionJob?.cancel(null)
        collectionJob = null
        // Replaces any running banner with the error banner
        collectionJob = viewModelScope.launch { showErrorBanner() }
    }
}
