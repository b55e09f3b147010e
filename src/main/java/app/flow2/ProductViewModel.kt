package app.flow2

import androidx.lifecycle.viewModelScope
import app.animation.SuspendTask
import app.data.ProductDao
import app.data.ProductQueryTask
import app.explore.OpenMysteryProductDescription
import app.explore.CancelRequest
import app.explore.CancelWork
import app.explore.ExploreAction
import app.explore.ExploreState
import app.explore.LoadExplore
import app.explore.MysteryProductAction
import app.explore.OnExploreItemClick
import app.explore.OnExploreItemSelected
import app.explore.OnMysteryProductPlayButtonClick
import app.explore.OnProductActionItemClick
import app.explore.OnProductItemClick
import app.explore.OpenProductDetails
import app.explore.PremiumPrompt
import app.explore.RefreshExplore
import app.explore.ReloadPopular
import app.explore.ShowError
import app.explore.ShowPermissionDenied
import app.explore.ShowPermissionGranted
import app.favorite.ui.DefaultItems
import app.favorite.ui.FavoriteColors
import permission.PermissionChecker
import app.permission.result.PermissionDenied
import app.permission.result.PermissionGranted
import app.preferences.PreferenceValueFlow
import app.preferences.store.PreferencesStore
import app.premium2.ConnectionState
import app.premium2.NetworkStateManager
import app.product.origin.ActionItemOrigin
import app.product.origin.ProductItemOrigin
import app.product.scan.ClearRatingTask
import app.product.scan.ProductCombiner
import app.product.scan.ProductScanViewModel
import app.product3.ProductTrackingRequest
import app.product3.TrackingEvent
import app.products.ProductStateFlow
import app.repository.CombinedFlow
import app.tasks2.FlowStepCollector
import app.repository.MappedFlow
import app.repository.ProductRepositoryImpl
import app.tasks2.TrackingRepository
import app.repository.TrackingTask
import app.shared.AnalyticsRepository
import app.skinhelper.StateLambda
import app.skinhelper3.MysteryResult
import app.steps.PremiumInteractor
import app.tasks3.ExploreTask
import app.viewmodel.EventSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductViewModel(
    private val permissionInteractor: PermissionChecker,
    private val premiumInteractor: PremiumInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val productInteractor: ProductScanViewModel,
    private val networkStateManager: NetworkStateManager,
) : EventSink<ExploreState, ExploreAction, Any>(
    ExploreState(
        null,
        FavoriteColors.statusFlow,
        DefaultItems,
    )
) {
    private var launchedJob : Job? = null

    init {
        // Combine popular products, mystery products and stored preferences
        val repository = productInteractor.repository as ProductRepositoryImpl
        // These casts throw ClassCastException if the repository or its sources are other
        // implementations.
        val popularDao = repository.localSources.productDao as ProductDao
        // Reads only the 7 newest popular ids by timestamp.
        val popularQuery = a8.t_2.n(
            0,
            "\n        SELECT * FROM product_popular_id\n        ORDER BY timestamp DESC\n        LIMIT 7\n    "
        )
        val popularRows = uv.e_2.E(
            popularDao.database,
            true,
            arrayOf("product_favorite", "product", "product_popular_id"),
            ProductQueryTask(popularDao, popularQuery, 16)
        )
        val dispatcher = repository.dispatcher
        val popularProducts = fb0.h_2.I(MappedFlow(popularRows, 4).flowOn(dispatcher))
        val localSources = repository.localSources
        val mysteryDao = localSources.productDao as ProductDao
        val mysteryQuery = a8.t_2.n(0, "SELECT * FROM mystery_product")
        val mysteryRows = uv.e_2.E(
            mysteryDao.database,
            false,
            arrayOf("mystery_product"),
            ProductQueryTask(mysteryDao, mysteryQuery, 19)
        )
        val mysteryProducts = fb0.h_2.I(FlowStepCollector(MappedFlow(mysteryRows, 23), 0).flowOn(dispatcher))
        val preferencesStore = localSources.preferences as PreferencesStore
        val preferenceKey = PreferencesStore.dataKey
        val preferenceData = preferencesStore.dataStore.data
        val preferenceValue = fb0.h_2.I(PreferenceValueFlow(preferenceData, preferenceKey, 2).flowOn(dispatcher))
        val combiner = ProductCombiner(4, null)
        val sources = arrayOf(popularProducts, mysteryProducts, preferenceValue)
        // Merges popular products, mystery products and the stored preference into one flow on the
        // I/O dispatcher.
        val products = fb0.h_2.I(CombinedFlow(sources, combiner).flowOn(productInteractor.ioDispatcher))
        FlowStepCollector(ProductStateFlow(products, 9), 13)
            .onEach(ExploreTask(this, null, 6))
            .launchIn(viewModelScope)
    }

    fun trackEvent(event: TrackingEvent) {
        viewModelScope.launch(block = TrackEventTask(this, event, null, 0))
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
                // Opening the product and logging it run as separate coroutines, so their relative
                // order is not fixed.
                viewModelScope.launch { fetchProduct(action.productId) }
                viewModelScope.launch { logProductAction(action.productId) }
            }
            // Does nothing when no job has been launched yet. Cancelling leaves launchedJob set,
            // so a later restart joins the cancelled job, which returns once it has completed.
            CancelWork -> launchedJob?.cancel(null)
            is MysteryProductAction -> {
                // Only a premium win starts the timed state job; every other mystery result is
                // ignored.
                if (action.result == MysteryResult.WIN_PREMIUM) {
                    viewModelScope.launch { restartJob() }
                }
            }
            CancelRequest -> launchedJob?.cancel(null)
            ReloadPopular -> productInteractor.scope.launch(block = ClearRatingTask(productInteractor, null, 0))
            is OnExploreItemClick -> viewModelScope.launch { openExploreItem() }
            is OnExploreItemSelected -> viewModelScope.launch(block = ExploreTask(action.item, this, null, 7))
            OnMysteryProductPlayButtonClick -> viewModelScope.launch { playMysteryProduct() }
        }
    }
    private suspend fun loadExplore() {
        when (permissionInteractor.requestPermissionOne()) {
            PermissionGranted -> sendEvent(ShowPermissionGranted)
            PermissionDenied -> sendEvent(ShowPermissionDenied)
        }
    }
    private suspend fun refreshExplore() {
        // Only checks, never requests, and sends an event only when the permission is missing.
        if (!permissionInteractor.checkPermissionOne()) {
            sendEvent(ShowPermissionDenied)
        }
    }
    private suspend fun playMysteryProduct() {
        val tracking = analyticsRepository as TrackingRepository
        withContext(tracking.dispatcher, SuspendTask(tracking, OpenMysteryProductDescription, null, 18))
    }
    private suspend fun openExploreItem() {
        // Connectivity is checked before premium status, so offline users get an error even if
        // they are premium.
        if (networkStateManager.connectivity.state.value != ConnectionState.CONNECTED) {
            sendEvent(ShowError())
        } else {
            if (premiumInteractor.getStatus().isPremium) {
                viewModelScope.launch { restartPremiumJob() }
            } else {
                sendEvent(PremiumPrompt)
            }
        }
    }

    private suspend fun fetchActionProduct(productId: String) {
        productInteractor.submitRating(productId, ActionItemOrigin)
    }
    private suspend fun fetchProduct(productId: String) {
        productInteractor.recordProductOpen(productId, ProductItemOrigin)
        sendEvent(OpenProductDetails(productId))
    }

    private suspend fun logProductAction(productId: String) {
        val tracking = analyticsRepository as TrackingRepository
        // Runs the tracking task on the tracking dispatcher and finishes it before the
        // ProductTrackingRequest is sent.
        withContext(tracking.dispatcher, TrackingTask(tracking, productId, null, 1))
        tracking.track(ProductTrackingRequest)
    }

    // Ensures only one job runs at a time.
    private suspend fun CoroutineScope.restartJob() {
        // Waits for the previous job to finish instead of cancelling it, so a second request
        // queues behind the first. The new job is a child of the calling coroutine, not of
        // viewModelScope directly.
        launchedJob?.join()

        // Define the new job for this flow
        launch {
            updateState(StateLambda(20))
            // Holds the state-20 update on screen for 3 seconds before switching to state 21.
            // CancelWork or CancelRequest during this delay ends the job early, and the completion
            // handler still runs.
            delay(3000L)
            updateState(StateLambda(21))
        }.also { newJob ->
            launchedJob = newJob
        }.invokeOnCompletion(ScreenEventHandler(this@ProductViewModel, 1))
    }

    // Ensures only one job runs at a time.
    private suspend fun CoroutineScope.restartPremiumJob() {
        // Same queueing as restartJob, and it shares launchedJob with it, so a premium run also
        // waits behind a pending mystery-win run.
        launchedJob?.join()

        launch {
            updateState(StateLambda(23))
            // Holds the state-23 update for 1.5 seconds before switching to state 24.
            delay(1500L)
            updateState(StateLambda(24))
        }.also { newJob ->
            launchedJob = newJob
        }.invokeOnCompletion(ScreenEventHandler(this@ProductViewModel, 2))
    }
}
