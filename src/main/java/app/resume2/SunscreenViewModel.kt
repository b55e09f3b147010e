/*
 * Holds the sunscreen screen's state. It starts from FavoriteItems.defaultItems and replaces the
 * product list each time the repository flow emits, while a refresh is requested through the
 * interactor. User events arrive in onAction and either emit navigation effects directly or launch
 * a ProductActionCoroutine, which reaches back into the public productInteractor and sendEffect.
 */
package app.resume2

import androidx.lifecycle.viewModelScope
import app.viewmodel.EventSink
import app.favorite.model.FavoriteItems
import app.product.scan.ProductScanViewModel
import app.product3.NavigateBack
import app.product3.OnBackClick
import app.product3.OnProductActionItemClick
import app.product3.OnProductItemClick
import app.product3.OnTipsClick
import app.product3.ProductEvent
import app.product3.ShowTipsDialog
import app.product3.UvIndexState
import app.tasks2.ProductSyncRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SunscreenViewModel @Inject constructor(
    productRepository: ProductSyncRepository,
    val productInteractor: ProductScanViewModel
) : EventSink<UvIndexState, ProductEvent, Any>(
    initialState = UvIndexState(
        sunscreenTipsProducts = FavoriteItems.defaultItems
    )
) {
    init {
        // Collected in viewModelScope, so collection stops when the view model is cleared; each
        // emission replaces only sunscreenTipsProducts and keeps the rest of the state.
        productRepository
            .fetchSunscreenProducts()
            .onEach { products ->
                setState { copy(sunscreenTipsProducts = products) }
            }
            .launchIn(viewModelScope)

        // Launched separately so that init does not suspend while the refresh runs.
        viewModelScope.launch { productInteractor.refreshSunscreenProducts() }
    }

    override fun onAction(action: ProductEvent) {
        when (action) {
            OnTipsClick -> sendEffect(ShowTipsDialog)
            OnBackClick -> sendEffect(NavigateBack)
            is OnProductItemClick -> {
                val productId = action.productId
                // Any kind other than 0 logs the product action and then emits OpenProductDetails.
                viewModelScope.launch { ProductActionCoroutine(1, this@SunscreenViewModel, productId).run() }
            }
            is OnProductActionItemClick -> {
                val productId = action.productId
                // Kind 0 only submits a rating and emits no effect, so the screen does not
                // navigate.
                viewModelScope.launch { ProductActionCoroutine(0, this@SunscreenViewModel, productId).run() }
            }
        }
    }
}
