/*
 * Loads a product's ingredient rows on the injected IO dispatcher and exposes them as UI state.
 * The state starts as loading with empty items. Close is the only action the exhaustive when
 * handles, and it becomes a Close event for the screen.
 */
package product.screen

import androidx.lifecycle.viewModelScope
import app.collections.EmptyItems
import app.viewmodel.EventSink
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import product.data.ProductRepository
import product.data.getProduct
import ingredients.state.AllIngredientsStateUi
import ingredients.state.FallbackIconOne
import product.model.ProductEvent

class ProductViewModel(
    val productId: String,
    ioDispatcher: CoroutineDispatcher,
    private val productRepository: ProductRepository
) : EventSink<AllIngredientsStateUi, FallbackIconOne, ProductEvent>(
    initialState = AllIngredientsStateUi(
    isLoading = true,
    ingredients = EmptyItems.EMPTY)
) {

    init {
        viewModelScope.launch(ioDispatcher) {
            // The return value is unused, but the ingredient query waits for this call to finish.
            // If it throws, the coroutine ends and isLoading stays true.
            productRepository.getProduct(productId)
            val rows = productRepository.productIngredients(productId).map { it.toIngredientRow() }
            // Clears loading and sets every row in one update, so the UI never sees a partial
            // list.
            updateState { copy(isLoading = false, ingredients = rows.toImmutableList()) }
        }
    }

    override fun handle(action: FallbackIconOne) = when (action) {
        FallbackIconOne.Close -> sendEvent(ProductEvent.Close)
    }
}
