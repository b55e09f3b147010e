/*
 * Drives a manual product search screen. The query lives in SavedStateHandle under
 * PRODUCT_SEARCH_QUERY, and every write to it flows through a debounced pipeline into
 * ProductSearch. Two more collectors read the search's uiState: one turns errors into ShowMessage
 * events, the other saves found products and copies searchType into state. handleAction writes the
 * query, forwards clicks to the interactors and repositories, and pushes navigation events. The
 * openSearch flag changes only through setSearching, which keeps one pending job so a close always
 * wins over an earlier open.
 */
package app.productsearch

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dispatchers.IoDispatcher
import app.list.IdleSearchUi
import app.network.NetworkStateManager
import app.product.scan.ProductScanViewModel
import app.repository.AnalyticsRepository
import app.repository.ProductRepository
import search2.ProductSearch
import app.steps.PremiumInteractor
import app.ui.base.BackClick
import app.ui.base.CancelSearch
import app.ui.base.ClearHistory
import app.ui.base.ClearQuery
import app.ui.base.Initialize
import app.ui.base.ManualSearchAction
import app.ui.base.ManualSearchEvent
import app.ui.base.NavigateBack
import app.ui.base.NavigateToCamera
import app.ui.base.NavigateToProduct
import app.ui.base.NavigateToScan
import app.ui.base.OpenCamera
import app.ui.base.OpenedFrom
import app.ui.base.ProductClick
import app.ui.base.ProductFavoriteClick
import app.ui.base.ProductImageClick
import app.ui.base.RemoveFromRecentClick
import app.ui.base.Retry
import app.ui.base.ScanClick
import app.ui.base.ShowMessage
import app.ui.base.UpdateSearchQuery
import app.viewmodel.EventSink
import com.cyridex.cosmetics.core.domain.models.search.ManualSearchWorkingState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Inputs arrive as actions in handleAction; outputs leave as state copies through updateState and
 * as one-off events through pushEvent, both inherited from EventSink.
 */
class ManualSearchViewModel @Inject constructor(
    @IoDispatcher
    ioDispatcher: CoroutineDispatcher,
    val productInteractor: ProductScanViewModel,
    val savedStateHandle: SavedStateHandle,
    val analyticsRepository: AnalyticsRepository,
    val manualSearchInteractor: ProductSearch,
    val premiumInteractor: PremiumInteractor,
    val productRepository: ProductRepository,
    val networkStateManager: NetworkStateManager,
) : EventSink<State, ManualSearchAction, ManualSearchEvent>(
    initialState = State("", false, IdleSearchUi, false)
) {

    val pendingProductIds = mutableStateOf(emptySet<String>())

    /**
     * Coroutine launched by the latest setSearching(true), kept so the next call can cancel it
     * before it applies a stale openSearch value.
     */
    private var searchJob: Job? = null

    init {

        // Every write to this key, from UpdateSearchQuery, ClearQuery or a restored saved state,
        // starts here; the initial empty value also passes through once, so on start the search is
        // closed and the interactor gets an empty query.
        savedStateHandle.getStateFlow(key = "PRODUCT_SEARCH_QUERY", initialValue = "")
            .onEach { query -> updateState { it.copy(input = query) } }
            // Wait for typing to pause before searching.
            .debounce(350L)
            .map { it.trim() }
            .distinctUntilChanged()
            .map { it.lowercase() }
            .onEach {
                // Example: typing "  Soap " and pausing 350 ms yields "soap", which opens search
                // and queries "soap"; clearing to spaces yields "", which closes search but still
                // passes the empty query to the interactor.
                setSearching(it.isNotEmpty())
                manualSearchInteractor.onQueryUpdate(query = it)
            }.launchIn(viewModelScope)

        // This chain does not filter repeats, so every uiState emission whose searchListUiState
        // carries an error pushes a ShowMessage.
        manualSearchInteractor.uiState
            .mapNotNull { it.searchListUiState?.error }
            .map { ShowMessage(exception = it, message = null) }
            .onEach(::pushEvent)
            .launchIn(viewModelScope)

        // flowOn applies to the operators above it, so saving found products and reading
        // searchType run on the IO dispatcher, while the state update below runs in
        // viewModelScope's context.
        manualSearchInteractor.uiState
            .mapNotNull { it.workingState }
            .onEach(::tryToSaveFoundedProducts)
            .map { it.searchType }
            .flowOn(ioDispatcher)
            .onEach { searchType -> updateState { it.copy(searchType = searchType) } }
            .launchIn(viewModelScope)
    }

    private fun tryToSaveFoundedProducts(workingState: ManualSearchWorkingState) {
        productRepository.saveFoundedProducts(workingState)
    }

    override fun handleAction(action: ManualSearchAction) {
        when (action) {
            Initialize -> {
                viewModelScope.launch {
                    manualSearchInteractor.initialize()
                }
            }

            ScanClick -> {
                viewModelScope.launch {
                    pushEvent(NavigateToScan)
                }
            }

            // Goes through the saved-state pipeline like typing, so input clears at once and
            // search closes after the debounce.
            ClearQuery -> {
                viewModelScope.launch {
                    savedStateHandle["PRODUCT_SEARCH_QUERY"] = ""
                }
            }

            OpenCamera -> {
                viewModelScope.launch {
                    pushEvent(NavigateToCamera)
                }
            }

            BackClick -> {
                pushEvent(NavigateBack)
            }

            ClearHistory -> {
                viewModelScope.launch {
                    manualSearchInteractor.clearHistory()
                }
            }

            is ProductFavoriteClick -> {
                viewModelScope.launch {
                    productInteractor.toggleFavorite(action.productId)
                }
            }

            is ProductClick -> {
                // All steps run in order in one coroutine, so NavigateToProduct is pushed only
                // after both counters and the analytics call have returned.
                viewModelScope.launch {

                    premiumInteractor.increaseProductScanCount()

                    premiumInteractor.incrementProductsSearchCount()

                    analyticsRepository.searchByUrlClick(
                        value = action.searchItemsContentType.toString(),
                        type = "Text",
                    )

                    pushEvent(NavigateToProduct(action.productId))
                }
            }

            is RemoveFromRecentClick -> {
                viewModelScope.launch {
                    manualSearchInteractor.removeFromRecent(action.productId)
                }
            }

            is UpdateSearchQuery -> {
                viewModelScope.launch {
                    savedStateHandle["PRODUCT_SEARCH_QUERY"] = action.searchQuery
                }
            }

            is ProductImageClick -> {
                viewModelScope.launch {
                    productInteractor.loadProductImage(action.productId)
                }
            }

            is OpenedFrom -> {
                viewModelScope.launch {
                    analyticsRepository.searchOpened(action.screenType)
                }
            }

            Retry -> {
                viewModelScope.launch {
                    manualSearchInteractor.retry()
                }
            }

            // Only closes the search; the query stays in saved state, so search reopens when the
            // next different trimmed query arrives.
            CancelSearch -> {
                setSearching(false)
            }
        }
    }

    /**
     * Opening is deferred into a launched coroutine while closing is applied at once; cancelling
     * searchJob in both branches stops an open that has not run yet from overriding a later close.
     */
    private fun setSearching(searching: Boolean) {

        if (searching) {

            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                updateState { it.copy(openSearch = true) }
            }
        } else {

            searchJob?.cancel()
            searchJob = null
            updateState { it.copy(openSearch = false) }
        }
    }

    // the screen's start (app.effect.ManualSearchScreen calls it when it is first composed)
    private var initialized = false

    /**
     * The first call starts the search (Initialize) and reports where the search was opened from (OpenedFrom); a
     * screen composed again (the same view model) calls it again, and that does nothing.
     */
    fun initIfNeeded(openFrom: product2.ScreenType) {
        if (initialized) return
        initialized = true
        pushAction(Initialize)
        pushAction(OpenedFrom(openFrom))
    }
}
