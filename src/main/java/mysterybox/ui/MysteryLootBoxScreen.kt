package mysterybox.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.events.ObserveEvents
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import productgroup.state.SwitchingProvider
import productgroup.ui.ProductIngredientsGroup

/**
 * Screen whose view model is built through the Hilt entry point, with productId and groupName
 * passed in at creation.
 */
internal class MysteryLootBoxScreen(
    val productId: String,
    val groupName: String
) : Screen {
    @Composable
    override fun Content() {
        // The assisted factory hands productId and groupName to the view model (the activity's Hilt view-model map).
        val viewModel = hiltViewModel<MysteryLootBoxViewModel, MysteryLootBoxViewModelFactory> { factory ->
            factory.create(productId, groupName)
        }
        val viewState by viewModel.state.collectAsState()
        val navigationController = LocalNavigator.currentOrThrow

        ProductIngredientsGroup(
            state = viewState,
            onAction = viewModel::pushAction,
        )

        // SwitchingProvider leaves the page. The ingredient's info screen (IngredientInfoScreen) is written nowhere.
        ObserveEvents(viewModel.effect, null, null, null) { effect ->
            when (effect) {
                SwitchingProvider -> {
                    navigationController.pop()
                    true
                }
                else -> false
            }
        }
    }
}
