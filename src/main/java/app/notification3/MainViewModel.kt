package app.notification3

import androidx.lifecycle.ViewModel
import app.main.MainViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/** MainActivity's name for its view model. */
typealias HitResult = MainViewModel

/**
 * The main activity's view model: its view state, whether the start is still loading (the splash stays up while
 * [isLoading] is true) and the launch actions MainActivity hands it (a tapped notification's click action, a deep
 * link), kept for the navigation host to collect.
 */
class MainViewModel(private val deeplinkInteractor: app.deeplink.DeeplinkInteractor) : ViewModel() {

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
    }
}
