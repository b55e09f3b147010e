package permissions

import app.viewmodel.EventSink
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import home.action.AppEvent
import home.action.OpenHistoryTabAction

/**
 * The tab host's answer to the camera permission request (kind 11): the home view model learns whether it was
 * granted (OpenHistoryTabAction), and a granted permission opens the scanner [screen].
 */
class PermissionResultCallback(
    private val navigator: Navigator,
    private val screen: Screen,
    private val viewModel: EventSink<*, AppEvent, *>,
    private val kind: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        when (kind) {
            11 -> {
                viewModel.onAction(OpenHistoryTabAction(granted))
                if (granted) navigator.push(screen)
            }
            else -> throw AssertionError(kind)
        }
    }
}
