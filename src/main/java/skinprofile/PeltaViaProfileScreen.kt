/*
 * Compose screen that gets its Hilt view model, draws its state with a loading-content composable
 * that sends user actions back through pushAction, and passes the model's one-off events to a quiz
 * effect handler. That handler holds the navigator, the registered next screen and the overlay
 * host.
 */
package skinprofile

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import effects.ObserveValueEffect
import quiz.QuizEffectHandler as EffectHandler
import overlay.LocalOverlayHost
import profileui.ProfileLoadingContent
import screens.ProfileNextScreen
import shared.BackPressAction

class PeltaViaProfileScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<PeltaViaProfileViewModel>()
        val stateValue = viewModel.state.collectAsState()
        val navigatorState = LocalNavigator.currentOrThrow
        val overlayHost = LocalOverlayHost.current
        val nextScreen = rememberScreen(ProfileNextScreen)

        val stateData = stateValue.value
        val lambdaRef = viewModel::pushAction
        ProfileLoadingContent(stateData, lambdaRef)

        // Back presses are always intercepted here and given to BackPressAction with the view
        // model, so the navigator is not popped directly.
        BackHandler(true, BackPressAction(viewModel, 5))

        val eventsLiveData = viewModel.events
        val effectHandler = EffectHandler(navigatorState, nextScreen, overlayHost, null)

        ObserveValueEffect(eventsLiveData, null, null, null, effectHandler)
    }
}
