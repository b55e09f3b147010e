/*
 * Drives the home screen: it holds one HomeScreenState, turns AppEvent actions into state changes,
 * interactor calls and one-shot UI events, and also feeds in events from notification, deeplink
 * and session flows. The constructor's init block starts long-lived collectors and timed jobs in
 * viewModelScope. Notification and deeplink events pass only while isSheetVisible is true, and
 * ChangeForegroundStatus sets that flag. Most actions launch a coroutine per call, so their
 * interactor work finishes after onAction returns, and nothing orders two launches against each
 * other. The two navigate methods share one pattern: queue a history request, then emit a
 * navigation or dialog event.
 */
package app.screen2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.connectivity.NetworkStateManager
import app.deeplink.DeeplinkInteractor
import app.delegate2.ComponentDelegate
import app.history.request.RejectedRequest
import app.history.request.ScoredRequest
import app.history.sync.ProductHistorySync
import app.item.ScreenType
import app.item2.Analytics
import app.logging.LogSink
import app.navigation2.HomeTab
import app.navigation2.TabUi
import app.permissions.StartPermissionManager
import app.product.scan.ProductScanViewModel
import app.repository.AnalyticsRepository
import app.repository.ProductRepository
import app.repository.UserRepository
import app.repository2.SkinHelperViewModel
import app.resume3.ProfileInteractor
import app.steps.PremiumInteractor
import app.tasks2.BannerRepository
import app.tasks2.NotificationRepository
import app.text2.TextResourceSource
import app.user.UserInteractor
import de.BannerEntryPoint
import app.viewmodel.EventSink
import home.action.AppEvent
import home.action.CameraPermissionDenied
import home.action.ChangeForegroundStatus
import home.action.HomeScreenState
import home.action.HomeUiEvent
import home.action.OnAppStart
import home.action.OnBackPressed
import home.action.OnCommunityClick
import home.action.OnHistoryClick
import home.action.OnHomeTabPressed
import home.action.OnLogoutClick
import home.action.OnMarkSelected
import home.action.OnProfileClick
import home.action.OnPurchaseRestored
import home.action.OnRefreshClick
import home.action.OnRetry
import home.action.OnScreenLoaded
import home.action.OnSearchClick
import home.action.OnSessionEnded
import home.action.OnSettingsClick
import home.action.OnUpdateTabSelectionAction
import home.action.OnUpgradeClick
import home.action.OpenBanner
import home.action.OnUserSelectTabAction
import home.action.OpenCommunityScreen
import home.action.OpenScannerAction
import home.action.ShowCameraAccessDenied
import home.action.ShowProductRatingUpdateDialog
import home.action.ToggleMenuAction
import home.action.UiEvent
import home.action.OpenHistoryTabAction
import home.action.ProductRatingUpdatedAction
import home.action.ProfileRedirectionFromAction
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permission.PermissionChecker
import product2.Rejected
import product2.Scored
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import startup.AppStartInteractor

/**
 * Starts on HomeTab.Instance with the review and rating area shown, no dialog, no update prompt
 * and no loading; the actions below change these fields through setState copies.
 */
class HomeViewModel(
    private val userInteractor: UserInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val profileInteractor: ProfileInteractor,
    private val permissionInteractor: PermissionChecker,
    private val userRepository: UserRepository,
    notificationRepository: NotificationRepository,
    internal val historyInteractor: ProductHistorySync,
    deeplinkInteractor: DeeplinkInteractor,
    internal val productInteractor: ProductScanViewModel,
    internal val productRepository: ProductRepository,
    private val skinHelperInteractor: SkinHelperViewModel,
    private val premiumInteractor: PremiumInteractor,
    private val networkStateManager: NetworkStateManager,
    private val appStartInteractor: AppStartInteractor,
    internal val startPermissionManager: StartPermissionManager,
    ioDispatcher: CoroutineDispatcher,
    private val bannerRepository: BannerRepository
) : EventSink<HomeScreenState, AppEvent, HomeUiEvent>(
    initialState = HomeScreenState(
            selectedTab = HomeTab.Instance,
            isReviewAndRatingVisible = true,
            reviewDialogState = null,
            appBarTitle = TextResourceSource(R.string.home_toolbar_title),
            showUpdatePrompt = false,
            isLoading = false,
            shouldSkipSessionRenew = false
    )
) {

    /**
     * Guards ProductRatingUpdatedAction so only one detail check runs at a time; it stays true
     * after a successful navigation.
     */
    private var tabLogged = false
    /**
     * Holds the job that sets isLoading to true, so a later setLoading call can cancel it before
     * it lands.
     */
    private var pendingJob: Job? = null
    /**
     * Compose state that doubles as the gate for the three event flows below; it starts true, so
     * events pass before any ChangeForegroundStatus arrives.
     */
    val isSheetVisible = mutableStateOf(true)

    init {
        // Notification events that come in while the flag is false are dropped by this collector,
        // not held for later.
        notificationRepository.clickFlow
            .filter { isSheetVisible.value }
            .onEach { route ->
                handleScoreEvent(route as app.notification2.ScoreEvent)
            }
            .launchIn(viewModelScope)

        // Uses the same visibility gate as the click flow, so both notification streams stop and
        // resume together.
        notificationRepository.dismissFlow
            .filter { isSheetVisible.value }
            .onEach { action ->
                handleViralEvent(action)
            }
            .launchIn(viewModelScope)

        // The gate is checked before the null filter, so a null deeplink is discarded whatever the
        // flag says.
        deeplinkInteractor.deeplinkFlow
            .filter { isSheetVisible.value }
            .filterNotNull()
            .onEach { deep ->
                when (deep) {
                    is DeepLinkData.Product -> {
                        // Each deeplink type maps to exactly one UI event; the product id and the
                        // profile source are passed through unchanged.
                        sendUiEvent(HomeUiEvent.NavigateProduct(deep.productId))
                    }
                    is DeepLinkData.Profile -> {
                        sendUiEvent(UiEvent.NavigateProfile(deep.source))
                    }

                    is DeepLinkData.Invalid -> {
                        sendUiEvent(UiEvent.DeepLinkInvalid)
                    }
                }
            }
            .launchIn(viewModelScope)

        // Runs on the injected dispatcher for as long as viewModelScope lives, and stops when the
        // model is cleared.
        viewModelScope.launch(
            context = ioDispatcher
        ) {
            userInteractor.refreshSessionTokenPeriodically()
        }
        viewModelScope.launch(
            context = ioDispatcher
        ) {
            // This only ever sets the prompt to true; nothing in this class sets it back to false.
            if (appStartInteractor.checkAppRequiredForceUpdate()) setState { copy(showUpdatePrompt = true) }
        }
        viewModelScope.launch {
            premiumInteractor.refreshPremiumStatus()
        }
        // The upgrade offer (Remote Config and_upgrade_offer) opens its banner 2 s after the start.
        viewModelScope.launch {
            // If the model is cleared within the 2000 ms, the scope cancels this coroutine and the
            // banner check never runs.
            delay(2000L)
            if (bannerRepository.shouldShowUpgradeOffer()) sendUiEvent(OpenBanner(BannerEntryPoint.UPGRADE))
        }
        viewModelScope.launch {
            // Each end-of-session signal goes back through onAction, so it shares the
            // OnSessionEnded handling that clears loading.
            networkStateManager.sessionEndedFlow
                .collectLatest {
                    onAction(
                        OnSessionEnded
                    )
                }
        }
    }

    override fun onAction(action: AppEvent) {
        when (action) {
            is OnRetry -> Unit
            // clearSession runs asynchronously, so state read right after this action may still
            // reflect the old session.
            OnLogoutClick -> {
                viewModelScope.launch {
                    userInteractor.clearSession()
                }
            }
            OnAppStart -> {
                viewModelScope.launch {
                    startPermissionManager.onAppStartupCheck()
                }
            }

            OnProfileClick -> {
                viewModelScope.launch {
                    profileInteractor.clearProfileSource()
                }
            }

            OnSettingsClick -> {
                viewModelScope.launch {
                    profileInteractor.clearSettingSource()
                }
            }

            // One call queues both history requests, rejected first, instead of two separate
            // enqueues.
            OnRefreshClick -> {
                viewModelScope.launch {
                    historyInteractor.enqueueRequests(
                        products = listOf(RejectedRequest,ScoredRequest)
                    )
                }
            }

            OnSearchClick -> {
                viewModelScope.launch {
                    profileInteractor.clearSearchSource()
                }
            }
            OnPurchaseRestored -> {
                viewModelScope.launch {
                    skinHelperInteractor.refreshStatus()
                }
            }
            // Cancels any pending loading job before it sets false, so a late true cannot
            // overwrite this.
            OnSessionEnded -> {
                setLoading(
                    isLoading = false
                )
            }
            OnHomeTabPressed -> {
                sendUiEvent(
                    OpenScannerAction
                )
            }
            // The scanner was asked for without the camera: the permission dialog while the count (the first, as the
            // camera step counts it) allows one more ask, else the settings dialog.
            CameraPermissionDenied -> viewModelScope.launch {
                sendUiEvent(if (permissionInteractor.checkPermissionOne()) ToggleMenuAction else ShowCameraAccessDenied)
            }
            OnScreenLoaded -> {
                sendUiEvent(
                    UiEvent.NavigateSearchScreen
                )
            }
            // Upgrade, community, history and back all hide the review area and drop its dialog
            // together; OnMarkSelected is the only case that shows it again.
            OnUpgradeClick -> {
                setState {
                    copy(
                        isReviewAndRatingVisible = false,
                        reviewDialogState = null
                    )
                }
            }
            OnCommunityClick -> {
                setState {
                    copy(
                        isReviewAndRatingVisible = false,
                        reviewDialogState = null
                    )
                }
                // The state is updated before the event is sent, so the community screen opens
                // with the review dialog already cleared.
                sendUiEvent(
                    OpenCommunityScreen()
                )
            }

            is OnUserSelectTabAction -> {
                viewModelScope.launch {
                    profileInteractor.handleTabSelected(
                        tabUi = action.tabUi
                    )
                }
            }


            OnHistoryClick -> {
                setState {
                    copy(
                        isReviewAndRatingVisible = false,
                        reviewDialogState = null
                    )
                }
            }
            OnBackPressed -> {
                setState {
                    copy(
                        isReviewAndRatingVisible = false,
                        reviewDialogState = null
                    )
                }
            }
            OnMarkSelected -> {
                setState {
                    copy(
                        isReviewAndRatingVisible = true,
                        reviewDialogState = null
                    )
                }
            }
            is OnUpdateTabSelectionAction -> {
                viewModelScope.launch {
                    // valueOf needs the key to match a TabUi constant name exactly, or it throws
                    // IllegalArgumentException inside this coroutine.
                    val tabUi = TabUi.valueOf(
                        action.selectedTabScreenType.key
                    )
                    profileInteractor.handleTabSelected(
                        tabUi = tabUi
                    )
                }
            }

            is OpenHistoryTabAction ->{
                viewModelScope.launch {
                    // The activity result flag is passed on as the grant result; this class keeps
                    // no state from it.
                    permissionInteractor.processActivityResult(
                        isGranted = action.result
                    )
                }
            }
            is ChangeForegroundStatus -> {
                // Setting false mutes the notification and deeplink collectors until a later true.
                isSheetVisible.value = action.isForeground
            }
            is ProfileRedirectionFromAction ->{
                viewModelScope.launch {
                    profileInteractor.openProfileFrom(
                        from = action.from
                    )
                }
            }

            is ProductRatingUpdatedAction ->{
                val result = action.result
                // The flag is set before the coroutine starts, so a second rating update that
                // arrives while the tab check is pending is ignored.
                if(!this.tabLogged){
                    Analytics.logTab(
                        LogSink,
                        "TAB"
                    )
                    Objects.toString(result)
                    ComponentDelegate.clearAll()
                    this.tabLogged = true
                    viewModelScope.launch {
                        val screenType = profileInteractor.checkSelectedProductTab()
                        // Only the Purple tab leads to navigation and keeps the flag set; for
                        // example, any other tab clears the flag so the next rating update can
                        // check again.
                        if(screenType==ScreenType.Purple){
                            navigateToDetail(
                                skipCheck = result.isScored,
                                productId = result.productId
                            )
                        }else{
                            // Resetting from inside the coroutine needs the outer-class qualifier
                            // because this runs in the launch block's scope.
                            this@HomeViewModel.tabLogged = false
                        }
                    }
                }
            }
        }
    }

    /**
     * With true, the state change is posted through a new job that replaces and cancels any
     * earlier one; with false, the job is dropped and the state is cleared at once.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            pendingJob?.cancel()
            pendingJob = viewModelScope.launch {
                setState { copy(isLoading = true) }
            }
        } else {
            pendingJob?.cancel()
            pendingJob = null
            setState {
                copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * A scored result queues the scored request and opens history; otherwise it queues the
     * rejected request and shows the rating dialog keyed by eventId. The request is always queued
     * before the event is sent.
     */
    suspend fun navigateWhenReady(
        skipCheck: Boolean,
        eventId: String
    ) {
        if(skipCheck){
            historyInteractor.enqueueRequest(
                request = ScoredRequest
            )
            sendUiEvent(
                event = UiEvent.NavigateHistoryScreen
            )
        }else{
            historyInteractor.enqueueRequest(
                request = RejectedRequest
            )
            sendUiEvent(
                event = ShowProductRatingUpdateDialog(
                    productRatingUpdateType = Rejected(
                        requestId = eventId
                    )
                )
            )
        }

    }

    /**
     * Has the same branching as navigateWhenReady, but the dialog carries the product id;
     * ProductRatingUpdatedAction calls it with skipCheck taken from result.isScored.
     */
    suspend fun navigateToDetail(
        skipCheck: Boolean,
        productId: String
    ) {
        if(skipCheck){
            historyInteractor.enqueueRequest(
                request = ScoredRequest
            )
            sendUiEvent(
                event = UiEvent.NavigateHistoryScreen
            )
        }else{
            historyInteractor.enqueueRequest(
                request = RejectedRequest
            )
            sendUiEvent(
                event = ShowProductRatingUpdateDialog(
                    productRatingUpdateType = Scored(
                        productId = productId
                    )
                )
            )
        }
    }

    /** The state and the UI events under the names the compiled tab host (SkinScreen) reads them by. */
    fun uiState() = state

    fun events() = events
}
