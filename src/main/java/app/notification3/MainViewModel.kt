package app.notification3

import androidx.lifecycle.ViewModel
import app.main.MainViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import androidx.lifecycle.viewModelScope
import app.data.ChatQuestionLoader
import app.storage.UvIndexRepositoryImpl
import app.tasks2.NotificationRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import mainui.LoadingUi

/** MainActivity's name for its view model. */
typealias HitResult = MainViewModel

/**
 * The main activity's view model: its view state, whether the start is still loading (the splash stays up while
 * [isLoading] is true) and the launch actions MainActivity hands it (a tapped notification's click action, a deep
 * link), kept for the navigation host to collect. A notification's click action goes on to the click handler
 * (SuspendActionHandlerLambda case 0): a viral product or a scored/rejected request is stored in the notification
 * repository for the home screen, a UV warning asks the root navigator for the UV index screen ([navigationRequests])
 * and the UV repository ([chatQuestionLoader]) for the device's place again.
 *
 * The start: the view model runs the app start ([appStartInteractor]) in the interactor's own scope and
 * follows, through SuspendEventHandler, where it leads (case 1: the start destination becomes the start UI of
 * [state]), whether a user is signed in (case 0, from the user repository's active user) and the premium status
 * (case 2). The splash stays until the start destination is there.
 */
class MainViewModel(
    private val deeplinkInteractor: app.deeplink.DeeplinkInteractor,
    val chatQuestionLoader: ChatQuestionLoader,
    val notificationRepository: NotificationRepository,
    private val uvIndexRepository: UvIndexRepositoryImpl,
    private val appStartInteractor: startup.AppStartInteractor,
    private val userRepository: domain.UserRepository,
    private val premiumInteractor: app.steps.PremiumInteractor,
) : ViewModel() {

    /** The screen a launch action asks the root navigator to open. */
    val navigationRequests = NavigationRequests()

    val state = MutableStateFlow(MainViewState(isLoggedIn = false, mainUi = null, isPremium = false))

    /** Whether the start is still loading: no start UI yet, or LoadingUi (the splash stays while it is). */
    val isLoading: Boolean
        get() = state.value.mainUi.let { it == null || it == LoadingUi }

    private val launchActions = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 8)

    /** The launch actions in the order MainActivity handed them, the latest replayed to a new collector. */
    val actions: SharedFlow<Any> get() = launchActions

    init {
        viewModelScope.launch {
            userRepository.observeUser().map { if (it is app.user.LoggedIn) onboarding.SignedIn else onboarding.SignedOut }
                .distinctUntilChanged().collect { SuspendEventHandler(this@MainViewModel, 0)(it) }
        }
        viewModelScope.launch {
            appStartInteractor.startDestination.filterIsInstance<onboarding.OnboardingState>()
                .collect { SuspendEventHandler(this@MainViewModel, 1)(it) }
        }
        viewModelScope.launch {
            premiumInteractor.isPremium().collect { SuspendEventHandler(this@MainViewModel, 2)(app.premium2.PremiumStatus(it, false)) }
        }
        appStartInteractor.scope.launch { appStartInteractor.start() }
    }

    /**
     * The start's state changes (SuspendEventHandler's) update [state]; the others are launch actions. A deep link
     * also goes on to the deep-link interactor, whose link the home screen follows.
     */
    fun onAction(action: Any) {
        when (action) {
            is LoginAction -> return state.update { it.copy(isLoggedIn = action.kind == 1) }
            is PremiumAction -> return state.update { StateTransformer(action.status, action.kind).invoke(it) as MainViewState }
            is app.main.MainStateUpdate -> return state.update { action(it) as MainViewState }
        }
        launchActions.tryEmit(action)
        if (action is yy.DeepLinkAction) deeplinkInteractor.onDeepLink(action.uri)
        if (action is MainActivityActions) {
            val handler = SuspendActionHandlerLambda(action.request, this, 0)
            viewModelScope.launch { handler(null) }
        }
    }

    /** The UV index of the last stored place read again from the backend and kept (nothing when none is stored). */
    suspend fun refresh() {
        uvIndexRepository.lastUvIndex()?.let { uvIndexRepository.refresh(it.coordinates, it.place) }
    }
}
