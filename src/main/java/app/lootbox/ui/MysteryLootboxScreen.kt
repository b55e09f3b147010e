/*
 * Shows the mystery lootbox screen by handing the view model's state and action handler to the
 * shared composable. Any effect from the view model, Start or Skip, replaces the whole navigation
 * stack with the destination screen.
 */
package app.lootbox.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import app.belrevel.MysteryComposables
import app.navigation.DestinationScreenProvider
import app.ui.effects.ObserveAsEvents

import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class MysteryLootboxScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<MysteryLootboxViewModel>()
        val state by viewModel.state.collectAsState()
        val navController = LocalNavigator.currentOrThrow
        // The destination is resolved here so that the effect handler can navigate to it.
        val screen = rememberScreen(DestinationScreenProvider)

        MysteryComposables(state, null, viewModel::pushAction)

        // The handler ignores which effect arrived, so every effect leads to the same navigation.
        ObserveAsEvents(viewModel.effects, null, null, null) {
            navController.replaceAll(screen)
        }
    }
}
