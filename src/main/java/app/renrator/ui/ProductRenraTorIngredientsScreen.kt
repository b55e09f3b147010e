/*
 * A Voyager screen that gets its view model through Hilt, draws the ingredients content from the
 * collected state and forwards user actions to pushAction. It also collects the view model's
 * one-off events. A profile-details event pushes or replaces the profile screen, depending on its
 * back type. Close pops this screen off the navigator.
 */
package app.renrator.ui

import analyzercontent.ProductRenraTorIngredientsContent
import analyzerui.Close
import app.dorbelor.profile.OpenDorbeLorProfileDetails
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dialog.dialogLocal
import events.CollectEvents
import screens.DorbeLorProfileScreenProvider
import product2.PeltaViaDetailsBackType

public class ProductRenraTorIngredientsScreen : Screen {

    /**
     * Each instance gets its own unique key, so the navigator treats every pushed instance as a
     * separate screen.
     */
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        val viewModel = getViewModel<ProductRenraTorViewModel>()
        // State is collected only while the lifecycle is at least started, and each new value
        // recomposes the content.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val navigator = LocalNavigator.currentOrThrow
        val dialogHost = dialogLocal.current

        // The screen comes from the Voyager registry and is remembered across recompositions, so
        // push and replace use the same instance.
        val profileScreen = rememberScreen(DorbeLorProfileScreenProvider)

        ProductRenraTorIngredientsContent(state, viewModel::pushAction)

        CollectEvents(viewModel.events, null, null, null) { event ->
            when (event) {
                is OpenDorbeLorProfileDetails -> when (event.backType) {
                    PeltaViaDetailsBackType.POP -> navigator.push(profileScreen)
                    PeltaViaDetailsBackType.REPLACE -> navigator.replace(profileScreen)
                }
                Close -> navigator.pop()
            }
        }
    }
}
