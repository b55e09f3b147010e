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

/** MainActivity's name for its view model. */
typealias HitResult = MainViewModel

/**
 * The main activity's view model: its view state, whether the start is still loading (the splash stays up while
 * [isLoading] is true) and the launch actions MainActivity hands it (a tapped notification's click action, a deep
 * link), kept for the navigation host to collect. A notification's click action (job 72) goes on to the click handler
 * (SuspendActionHandlerLambda case 0): a viral product or a scored/rejected request is stored in the notification
 * repository for the home screen, a UV warning asks the root navigator for the UV index screen ([navigationRequests])
 * and the UV repository ([chatQuestionLoader]) for the device's place again.
 */
class MainViewModel(
    private val deeplinkInteractor: app.deeplink.DeeplinkInteractor,
    val chatQuestionLoader: ChatQuestionLoader,
    val notificationRepository: NotificationRepository,
    private val uvIndexRepository: UvIndexRepositoryImpl,
) : ViewModel() {

    /** The screen a launch action asks the root navigator to open. */
    val navigationRequests = NavigationRequests()

    val state = MutableStateFlow(MainViewState(isLoggedIn = false, mainUi = null, isPremium = false))

    /** The start sequence of this version (startup/ConnectionAwareTask) is not in the build, so nothing holds the splash. */
    @Volatile
    var isLoading: Boolean = false
        private set

    private val launchActions = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 8)

    /** The launch actions in the order MainActivity handed them, the latest replayed to a new collector. */
    val actions: SharedFlow<Any> get() = launchActions

    /** A deep link (job 7) also goes on to the deep-link interactor, whose link the home screen follows. */
    fun onAction(action: Any) {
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
