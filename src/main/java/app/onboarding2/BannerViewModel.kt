/*
 * Drives a web-hosted banner screen. It picks a URL strategy from the entry point and exposes
 * BannerState through EventSink. It turns web callbacks and dialog events into state updates,
 * one-shot events, analytics and purchases. Prices go out as inject commands on each purchase
 * update from billing. The banner id seen on show is kept in SavedStateHandle so that a back press
 * can log the close.
 */
package app.onboarding2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.toPlacement
import app.async.BannerInteractor
import app.async.BannerInteractorImpl
import app.async.logClose
import app.skinhelper3.BannerResult
import app.banner.price.InjectDataMapper
import app.banner.price.UpdatePriceManager
import app.banner.strategy.BannerStrategy
import app.banner.strategy.BannerStrategyFactory
import app.dialogs.BannerState
import app.dialogs.DialogEvent
import app.dialogs.OnWebCallbackAction
import app.dialogs.OpenWebUrl
import app.dialogs.PopWithResult
import app.pricing.LocalBillingManager
import app.dalmezo.BannerEntryPoint
import app.ui.action.Action
import startup.AppStartInteractor
import app.ui.action.BannerScreenClose
import app.ui.action.BannerScreenEvent
import app.ui.action.BannerScreenShow
import app.ui.action.BannerScreenTap
import app.ui.action.OpenWebAction
import app.ui.action.PurchaseWebAction
import app.ui.action.ReceivedInjectData
import app.viewmodel.EventSink
import app.webview.CommandFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

internal class BannerViewModel(
    private val entryPoint: BannerEntryPoint,
    private val ioDispatcher: CoroutineDispatcher,
    bannerStrategyFactory: BannerStrategyFactory,
    private val bannerInteractor: BannerInteractor,
    private val appStartInteractor: AppStartInteractor,
    private val commandFactory: CommandFactory,
    private val injectDataMapper: InjectDataMapper,
    private val updatePriceManager: UpdatePriceManager,
    localBillingManager: LocalBillingManager,
    private val savedStateHandle: SavedStateHandle
) : EventSink<BannerState, DialogEvent, Any>(BannerState(null, null, false)) {

    /**
     * Chosen once at construction: MAIN uses the main provider and every other entry point uses
     * the first-launch provider. Both getUrl and purchase go through this one instance.
     */
    private val bannerStrategy: BannerStrategy = when (entryPoint) {
        BannerEntryPoint.MAIN -> bannerStrategyFactory.mainStrategyProvider.get()
        else -> bannerStrategyFactory.firstLaunchStrategyProvider.get()
    }

    /**
     * No replay: a command emitted while no collector is subscribed is dropped, and otherwise emit
     * waits for the collector.
     */
    private val commands = MutableSharedFlow<String>()

    init {
        viewModelScope.launch { loadBanner() }
        // Every purchase update re-sends the prices, so the page gets fresh values after billing
        // changes.
        localBillingManager.purchasesUpdatedFlow
            .onEach { sendPrices() }
            .launchIn(viewModelScope)
        // The index keeps a repeated command distinct from the previous state.
        commands.withIndex()
            .onEach { command -> updateState { it.copy(command = command) } }
            .launchIn(viewModelScope)
    }

    override fun onAction(action: DialogEvent) {
        when (action) {
            is OnWebCallbackAction -> when (val callback = action.webCallbackAction) {
                Action.CLOSE_WITHOUT_PURCHASE -> closeBanner(BannerResult.CLOSED_WITHOUT_PURCHASE)
                is OpenWebAction -> sendEvent(OpenWebUrl(callback.path))
                is PurchaseWebAction -> viewModelScope.launch { purchase(callback) }
                Action.LOADED -> updateState(::markLoaded)
                is BannerScreenEvent -> when (callback) {
                    is BannerScreenClose -> {
                        bannerInteractor.logClose(callback.bannerId, entryPoint)
                    }

                    is BannerScreenShow -> {
                        val bannerId = callback.bannerId
                        // Saved under banner_id so the BackPressed branch can log the close for
                        // this same banner, even after the handle is restored.
                        savedStateHandle["banner_id"] = bannerId
                        // Reaches the tracker through the concrete implementation, then logs
                        // show_banner with the banner id and the placement id.
                        val interactor = bannerInteractor as BannerInteractorImpl
                        val placement = entryPoint.toPlacement()
                        val tracker: AnalyticsTracker = interactor.bannerTracker
                        tracker.track(
                            AnalyticsEvent(
                                "show_banner",
                                mapOf("banner_id" to bannerId, "placement_id" to placement.id)
                            )
                        )
                    }

                    is BannerScreenTap -> Unit
                }

                Action.NOTHING -> Unit
                is ReceivedInjectData -> viewModelScope.launch(ioDispatcher) { inject(callback.data) }
                Action.TERMS -> sendEvent(OpenWebUrl("https://legal.example/terms/en/"))
                Action.PRIVACY -> sendEvent(OpenWebUrl("https://legal.example/privacy/en/"))
                Action.RETRY -> viewModelScope.launch { loadBanner() }
                Action.PERMISSIONS -> Unit
            }

            // A new page load clears isLoaded until the web side reports LOADED again.
            DialogEvent.PageStarted -> updateState { it.copy(isLoaded = false) }

            DialogEvent.BackPressed -> {
                // If no show was recorded, the log is skipped, but the banner still closes without
                // purchase.
                savedStateHandle.get<String>("banner_id")
                    ?.also { id ->
                        bannerInteractor.logClose(id, entryPoint)
                    }
                closeBanner(BannerResult.CLOSED_WITHOUT_PURCHASE)
            }
        }
    }

    fun closeBanner(result: BannerResult) {
        when (entryPoint) {
            // The main entry point does not pop. It launches app start in the interactor's own
            // scope rather than viewModelScope.
            BannerEntryPoint.MAIN -> appStartInteractor.scope.launch { appStartInteractor.start() }
            else -> sendEvent(PopWithResult(result))
        }
    }

    private suspend fun loadBanner() {
        val url = bannerStrategy.getUrl()
        // originalUrl and urlToLoad get the same URL, and a RETRY action repeats this load.
        updateState { it.copy(originalUrl = url, urlToLoad = url) }
    }

    private suspend fun sendPrices() {
        // Current prices are mapped to inject data, wrapped as a command string and emitted; the
        // collector in init then copies the command into state.
        commands.emit(commandFactory.inject(injectDataMapper.map(updatePriceManager.getPrices())))
    }

    private suspend fun purchase(action: PurchaseWebAction) {
        bannerStrategy.purchase(action.productId)
    }

    private suspend fun inject(data: String) {
        updatePriceManager.update(data)
    }

    private fun markLoaded(state: BannerState): BannerState = state.copy(isLoaded = true)

}
