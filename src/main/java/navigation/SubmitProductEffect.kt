/*
 * Runs as view model actions, each launched in viewModelScope: it calls the interactor or its
 * repository and then emits a navigation effect (ProductSaved or ProductUpdated) for the screen to
 * act on.
 */
package navigation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state3.ProductSaved
import app.state3.ProductUpdated

internal fun SubmitProductViewModel.observePendingProduct() = viewModelScope.launch {
    submitProductInteractor.pendingProductFlow.collect { product ->
        product?.let { emit(ProductSaved) }
    }
}

internal fun SubmitProductViewModel.resetCameraState() = viewModelScope.launch {
    submitProductInteractor.stopCamera()
    emit(ProductUpdated)
}

internal fun SubmitProductViewModel.trackAndRefresh() = viewModelScope.launch {
    submitProductInteractor.startCamera()
    // The repository work runs on the repository's own dispatcher
    val repository = submitProductInteractor.productRepository
    withContext(repository.ioDispatcher) {
        repository.clearPendingProduct()
    }
    // Emitted only after clearPendingProduct returns, so the product screen opens once the pending
    // product is cleared.
    emit(ProductSaved)
}
