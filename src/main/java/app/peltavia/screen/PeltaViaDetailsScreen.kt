/*
 * Hosts the details screen in the Voyager navigator. It gets its view model through a Hilt
 * assisted factory that takes the back type, renders the view model's state with AppComponent and
 * sends UI actions back through pushAction. One-off events from the view model become navigation.
 */
package app.peltavia.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.community.EffectHandler
import product2.PeltaViaDetailsBackType
import app.screens.TargetScreenProvider
import app.peltavia.details.PeltaViaDetailsEvent
import app.peltavia.ui.AppComponent
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.registry.rememberScreen
import app.navigation5.EditScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

data class PeltaViaDetailsScreen(
    private val peltaViaDetailsBackType: PeltaViaDetailsBackType
) : Screen {
    @Composable
    override fun Content() {
        // The factory lambda passes this screen's back type into the view model's assisted
        // constructor.
        val viewModel = getViewModel<PeltaViaDetailsViewModel, PeltaViaDetailsViewModel.Factory> { factory ->
            factory.create(peltaViaDetailsBackType)
        }
        // Collects state only while the lifecycle is at least started, so updates are not drawn
        // while the screen is stopped.
        val state = viewModel.state.collectAsStateWithLifecycle()
        val navigator = LocalNavigator.currentOrThrow
        // Resolves the fallback destination from the screen registry; this is done during
        // composition because rememberScreen is composable and cannot run inside the event
        // collector.
        val screen = rememberScreen(TargetScreenProvider)
        val context = LocalContext.current

        AppComponent(
            state = state.value,
            dispatch = viewModel::pushAction
        )

        EffectHandler(
            source = viewModel.events,
            collector = { event ->
                when (event) {
                    is PeltaViaDetailsEvent.NavigateBack -> {
                        // When this screen is the only entry on the stack, popping would leave the
                        // navigator empty, so the whole stack is replaced with the fallback
                        // screen.
                        if (navigator.canPop) navigator.pop() else navigator.replaceAll(screen)
                    }
                    is PeltaViaDetailsEvent.OpenEditAnswer -> navigator.push(ScreenRegistry.get(EditScreen(event.questionId)))
                    else -> Unit
                }
            }
        )
    }
}
