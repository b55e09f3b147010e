package app.uv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.dialog.ContentSpec
import app.dialog.LocalDialogHost
import app.helpers.CoroutineHelpers
import app.navigation5.UvIndexOverviewDialogScreen
import app.navigation5.UvLocationScreen
import app.screen3.UvIndexViewModel
import app.uv.ui.UvIndexContent
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.ScreenModelEntryPoint
import cafe.adriel.voyager.hilt.componentActivity
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dagger.hilt.EntryPoints

/**
 * The UV index screen (the destination UvIndexScreen, which the UV warning's notification click opens): the
 * UV index of the place, its level and SPF advice, the overview dialog (UvIndexOverviewDialogScreen), the location
 * screen that updates the place (UvLocationScreen) and the high-UV alert switch.
 */
class UvIndexScreen : Screen {

    override val key: String get() = CoroutineHelpers.screenKey(this)

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val viewModel = rememberScreenModel {
            EntryPoints.get(context.componentActivity(), ScreenModelEntryPoint::class.java)
                .screenModelFactories()[UvIndexViewModel::class.java]?.get() as? UvIndexViewModel
                ?: error("${UvIndexViewModel::class.java} not found in the activity component's screen models")
        }
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        val dialogHost = LocalDialogHost.current
        UvIndexContent(
            state = state,
            onBack = { navigator.pop() },
            onUpdatePlace = { navigator.push(ScreenRegistry.get(UvLocationScreen.INSTANCE)) },
            onOverview = { dialogHost.show(ScreenRegistry.get(UvIndexOverviewDialogScreen.INSTANCE) as ContentSpec) },
            onRetry = viewModel::retry,
            onAlertsToggled = viewModel::toggleAlerts,
        )
    }
}
