/*
 * Shows the device screen. It gets a DeviceViewModel from Hilt and sends scaffold actions to its
 * pushAction. It passes the view model's events to ViewModelFactoryBuilder, whose handler pops
 * navigation.
 */
package app.device2

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import devicestate.HitPointerData
import effect.ViewModelFactoryBuilder
import navigation.LocalNavigation
import navigation.NavigationController
import scaffold.AppScaffold
import screen.ScreenContent

internal class DeviceScreen : ScreenContent {

    @Composable
    override fun Content() {
        val viewModel: DeviceViewModel = hiltViewModel()
        val navigation: NavigationController = LocalNavigation.current
        AppScaffold(onAction = viewModel::pushAction)
        ViewModelFactoryBuilder(viewModel.events, onAction = { event ->
            when (event) {
                // HitPointerData is the one event handled here, and it leaves this screen.
                HitPointerData -> navigation.pop()
            }
        })
    }
}
