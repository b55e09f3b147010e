/*
 * Keeps the category search query in SavedStateHandle and turns it into a debounced, normalised,
 * cached stream of paged category UI items, which is installed into state at construction. User
 * actions arrive through pushAction. Each one changes the retry flag, rewrites the saved query,
 * calls the interactor, or emits a NavigateBack or OpenCamera event for the screen to handle.
 */
package app.coroutines4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.category.PagingCategoryUi
import app.ingredient.state.BackClick
import app.ingredient.state.CategoryAction
import app.ingredient.state.ClearSearchQuery
import app.ingredient.state.ContinueClick
import app.ingredient.state.LoadError
import app.ingredient.state.NavigateBack
import app.ingredient.state.OpenCamera
import app.ingredient.state.Refresh
import app.ingredient.state.Retry
import search.intent.State
import app.ingredient.state.SubmitProductCategoryAction
import app.ingredient.state.SubmitProductCategoryEvent
import search.intent.UpdateSearchQuery
import app.scan.ScanViewModel
import app.text2.TextResourceSource
import app.viewmodel.EventSink
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Categories start as an empty paging flow, and init swaps in the search stream right after
 * construction.
 */
class SubmitProductCategoryViewModel(
    val productName: String,
    val productBarcode: String,
    val submitProductInteractor: ScanViewModel,
    val savedStateHandle: SavedStateHandle,
) : EventSink<State, SubmitProductCategoryAction, SubmitProductCategoryEvent>(
    State(
        searchQuery = "",
        categoriesFoundedByQuery = false,
        categories = PagingCategoryUi(flowOf(PagingData.empty<Any>())),
        isNeedToRetryOrRefresh = false,
        parentCategoryTitle = TextResourceSource(R.string.submit_product_category_toolbar)
    )
) {

    // Search query from the saved state, debounced and mapped to paged categories
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private val searchResults = savedStateHandle.getStateFlow("PRODUCT_CATEGORY_SEARCH_QUERY", "")
        .onEach { query -> updateState { it.copy(searchQuery = query) } }
        .debounce(250L)
        .map { it.trim() }
        .map { it.lowercase() }
        .distinctUntilChanged()
        .flatMapLatest { query -> submitProductInteractor.searchCategories(query) }
        .map { pagingData -> pagingData.map { category -> category.toUi() } }
        .cachedIn(viewModelScope)

    init {
        // Loading is launched, not awaited, so the search stream is installed without waiting for
        // it.
        viewModelScope.launch { submitProductInteractor.loadCategories() }
        // searchResults is declared above init, so it is already built here. Each query is copied
        // into searchQuery at once, before the 250 ms debounce. After the pause, " Cream" and
        // "cream" both become "cream", and distinctUntilChanged skips the repeat. flatMapLatest
        // cancels the search for the previous query.
        updateState { it.copy(categories = PagingCategoryUi(searchResults)) }
    }

    override fun pushAction(action: SubmitProductCategoryAction) {
        when (action) {
            // Retry only clears the flag that LoadError sets to true.
            Retry -> viewModelScope.launch { updateState { it.copy(isNeedToRetryOrRefresh = false) } }

            BackClick -> sendEvent(NavigateBack)

            ClearSearchQuery -> viewModelScope.launch {
                savedStateHandle["PRODUCT_CATEGORY_SEARCH_QUERY"] = ""
            }

            ContinueClick -> sendEvent(OpenCamera)

            Refresh -> viewModelScope.launch { submitProductInteractor.refreshCategories() }

            is UpdateSearchQuery -> viewModelScope.launch {
                // The key must match the one read by getStateFlow, or writes never reach the
                // search stream. ClearSearchQuery writes "" to the same key.
                savedStateHandle["PRODUCT_CATEGORY_SEARCH_QUERY"] = action.searchQuery
            }

            is CategoryAction -> viewModelScope.launch {
                // The chosen category is sent with the product name and barcode given at
                // construction.
                submitProductInteractor.submitCategory(productName, productBarcode, action.category)
            }

            is LoadError -> viewModelScope.launch { updateState { it.copy(isNeedToRetryOrRefresh = true) } }
        }
    }
}
