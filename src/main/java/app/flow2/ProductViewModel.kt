/*
 * Backs an explore screen by turning a product repository's flows into screen state and routing
 * user actions to coroutines on viewModelScope. At creation it merges three repository flows into
 * the state, so popular and mystery products update without any action. Most action handlers
 * launch a coroutine that checks permission, network or premium status, or calls the product
 * interactor, and then sends a one-off event. Toast messages run as jobs kept in launchedJob,
 * which the cancel actions and both restart functions share so that at most one toast job is live
 * at a time.
 */
package app.flow2

import androidx.lifecycle.viewModelScope
import app.explore.OpenMysteryProductDescription
import app.explore.CancelRequest
import app.explore.CancelWork
import app.explore.ExploreAction
import app.explore.ExploreState
import app.explore.LoadExplore
import app.explore.MysteryResultReceived
import app.explore.OnExploreItemClick
import app.explore.OnExploreItemSelected
import app.explore.OnMysteryProductPlayButtonClick
import app.explore.OnProductActionItemClick
import app.explore.OnProductItemClick
import app.explore.OpenExploreItem
import app.explore.OpenProductDetails
import app.explore.PremiumPrompt
import app.explore.RefreshExplore
import app.explore.ReloadPopular
import app.explore.ShowError
import app.explore.ShowPermissionDenied
import app.explore.ShowPermissionGranted
import app.favorite.model.FavoriteItems
import permission.PermissionChecker
import permissionresult.Denied as PermissionDenied
import permissionresult.Granted as PermissionGranted
import app.network.NetworkStateManager
import app.product.origin.ActionItemOrigin
import app.product.origin.ProductItemOrigin
import app.product.scan.ProductScanViewModel
import app.tasks2.ProductAnalyticsContinuation
import app.tasks2.ProductSyncRepository
import app.tasks2.TrackingRepository
import app.shared.AnalyticsRepository
import app.skinhelper3.MysteryResult
import app.steps.PremiumInteractor
import app.viewmodel.EventSink
import explore.ExploreToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Until the combined flows first emit, the state is an ExploreState built from null and
 * FavoriteItems.defaultItems.
 */
class ProductViewModel(
    private val permissionInteractor: PermissionChecker,
    private val premiumInteractor: PremiumInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val productInteractor: ProductScanViewModel,
    private val networkStateManager: NetworkStateManager,
) : EventSink<ExploreState, ExploreAction, Any>(
    ExploreState(
        null,
        FavoriteItems.defaultItems,
    )
) {
    /**
     * Latest toast job, or null before any has started; it is replaced each time a restart
     * function launches a new one.
     */
    private var launchedJob : Job? = null

    /**
     * The cast below requires the interactor's repository to be a ProductSyncRepository; otherwise
     * construction fails with ClassCastException.
     */
    init {
        // Combine popular products, mystery products and stored preferences
        val repository = productInteractor.productRepository as ProductSyncRepository
        // The seven newest popular products, the stored mystery product and the game's "ended" flag, each read on the
        // repository's I/O dispatcher.
        val popularProducts = repository.popularProductsFlow()
        val mysteryProducts = repository.mysteryProductItemFlow()
        val preferenceValue = repository.mysteryGameEndedFlow()
        // combine emits only after all three flows have emitted once, then again whenever any one
        // changes, so the state always carries the latest value of each.
        combine(popularProducts, mysteryProducts, preferenceValue) { popular, mystery, answered -> Triple(popular, mystery, answered) }
            .onEach { (popular, mystery, answered) ->
                updateState { it.copy(mysteryProduct = mystery, popularProducts = popular, isMysteryProductAnswered = answered) }
            }
            .launchIn(viewModelScope)
    }

    fun trackEvent(event: Any?) {
        // Fire-and-forget: the caller does not wait for the analytics call to finish.
        viewModelScope.launch { analyticsRepository.trackEvent(event, null) }
    }

    // This function handles the main user flow, acting as a router based on action types.
    override fun onAction(action: ExploreAction) {
        when (action) {
            LoadExplore -> viewModelScope.launch { loadExplore() }
            RefreshExplore -> viewModelScope.launch { refreshExplore() }
            is OnProductActionItemClick -> {
                viewModelScope.launch { fetchActionProduct(action.productId) }
            }
            is OnProductItemClick -> {
                // Details and logging run in separate coroutines, so opening the details never
                // waits for the tracking step and their order is not fixed.
                viewModelScope.launch { openProductDetails(action.productId) }
                viewModelScope.launch { logProductAction(action.productId) }
            }
            // Cancelling a job that is still in its delay stops it before it resets the toast to
            // null.
            CancelWork -> launchedJob?.cancel(null)
            is MysteryResultReceived -> {
                // Any result other than WIN_PREMIUM is ignored.
                if (action.result == MysteryResult.WIN_PREMIUM) {
                    viewModelScope.launch { restartJob() }
                }
            }
            CancelRequest -> launchedJob?.cancel(null)
            ReloadPopular -> viewModelScope.launch { productInteractor.refreshPopularProducts() }
            is OnExploreItemClick -> viewModelScope.launch { openExploreItem() }
            is OnExploreItemSelected -> sendEvent(OpenExploreItem(action.item))
            is OnMysteryProductPlayButtonClick -> viewModelScope.launch { playMysteryProduct() }
        }
    }
    private suspend fun loadExplore() {
        // This asks for the permission and reports either outcome.
        when (permissionInteractor.requestPermissionOne()) {
            PermissionGranted -> sendEvent(ShowPermissionGranted)
            PermissionDenied -> sendEvent(ShowPermissionDenied)
        }
    }
    private suspend fun refreshExplore() {
        // Only a missing permission is reported; when it holds, nothing is sent.
        if (!permissionInteractor.checkPermissionOne()) {
            sendEvent(ShowPermissionDenied)
        }
    }
    private suspend fun playMysteryProduct() {
        sendEvent(OpenMysteryProductDescription.INSTANCE)
    }
    private suspend fun openExploreItem() {
        // first() reads the current online value, suspending until the flow emits one.
        if (!networkStateManager.isOnline.first()) {
            sendEvent(ShowError())
        } else {
            if (premiumInteractor.getStatus().isPremium) {
                // The premium toast runs on viewModelScope rather than as a child of the current
                // coroutine.
                viewModelScope.launch { restartPremiumJob() }
            } else {
                sendEvent(PremiumPrompt)
            }
        }
    }

    private suspend fun fetchActionProduct(productId: String) {
        productInteractor.submitRating(productId, ActionItemOrigin)
    }
    private suspend fun openProductDetails(productId: String) {
        productInteractor.logProductAction(productId, ProductItemOrigin)
        // The event goes out only after logProductAction returns.
        sendEvent(OpenProductDetails(productId))
    }

    private suspend fun logProductAction(productId: String) {
        val tracking = analyticsRepository as TrackingRepository
        // Tracking runs on the tracking repository's own dispatcher, not on the caller's.
        withContext(tracking.dispatcher) { ProductAnalyticsContinuation(1, tracking, productId).track() }
    }

    // Ensures only one job runs at a time.
    private suspend fun CoroutineScope.restartJob() {
        // Waits for any earlier toast job to finish. For example, if the 3000 ms mystery toast has
        // 1000 ms left, this toast appears about 1000 ms later.
        while (launchedJob?.isCompleted == false) launchedJob?.join()

        // Define the new job for this flow
        launch {
            updateState { it.copy(toast = ExploreToast.MYSTERY_PRODUCT_TOAST) }
            // The mystery toast stays in the state for 3000 ms before it is cleared.
            delay(3000L)
            updateState { it.copy(toast = null) }
        }.also { newJob ->
            launchedJob = newJob
        }.invokeOnCompletion(ScreenEventHandler(this@ProductViewModel, 1))
    }

    // Ensures only one job runs at a time.
    private suspend fun CoroutineScope.restartPremiumJob() {
        // Same waiting rule as restartJob, so the premium toast never overlaps the mystery toast.
        while (launchedJob?.isCompleted == false) launchedJob?.join()

        launch {
            updateState { it.copy(toast = ExploreToast.SYNC_PREMIUM_STATUS_TOAST) }
            // The premium toast stays in the state for 1500 ms, half as long as the mystery toast.
            delay(1500L)
            updateState { it.copy(toast = null) }
        }.also { newJob ->
            launchedJob = newJob
        }.invokeOnCompletion(ScreenEventHandler(this@ProductViewModel, 2))
    }
}
