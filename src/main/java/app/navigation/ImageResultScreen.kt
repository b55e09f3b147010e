/*
 * Shows the image-search results for one search id and turns what its view model emits into
 * navigation. Content builds the view model through its assisted factory, renders
 * ImageResultContent with the collected state, and passes pushAction back as the action callback.
 * Two streams drive navigation: each product from the product interactor's productDetails is
 * pushed as a ProductScreen, and each view-model effect either shows the analyzing dialog,
 * replaces this screen with the match-result screen, or pops it.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.ProductScreen
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.dialog.ContentSpec
import app.dialog.LocalDialogHost
import app.imageresult.ImageResultResult
import app.imageresult.ui.ImageResultContent
import app.navigation5.ProductAnalyzingDialogScreen
import app.navigation5.ResultScreen
import product2.ResultType
import app.ui.effects.ObserveAsEvents
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

data class ImageResultScreen(val searchId: String) : Screen {
    @Composable
    override fun Content() {
        // The assisted factory hands the search id to the view model
        val viewModel = getViewModel<ImageResultViewModel, ImageResultViewModel.Factory> { factory ->
            factory.create(searchId)
        }
        val state by viewModel.state.collectAsState()
        val navigationController = LocalNavigator.currentOrThrow
        val dialogHostController = LocalDialogHost.current
        // This is looked up once per key. The require throws IllegalArgumentException when the
        // registered screen is not a ContentSpec, and the resulting smart cast is what the dialog
        // host's show receives.
        val analyzeDialogContent = remember(ProductAnalyzingDialogScreen.INSTANCE) {
            val screen = ScreenRegistry.get(ProductAnalyzingDialogScreen.INSTANCE)
            require(screen is ContentSpec) {
                "Current provider=[${ProductAnalyzingDialogScreen.INSTANCE}] does not support dialogs"
            }
            screen
        }
        // This is resolved during composition so the Saved branch can replace the screen from the
        // event callback without a registry lookup there.
        val resultContent = rememberScreen(ResultScreen(ResultType.MATCH_RESULT))
        ImageResultContent(state, viewModel::pushAction)
        // a product the interactor was asked to show (a result's click) opens its page.
        LaunchedEffect(viewModel) {
            viewModel.productInteractor.productDetails.collect { navigationController.push(ScreenRegistry.get(ProductScreen(it))) }
        }
        // Any effect other than the two matched ones, such as Ignored or RateAppRequested, pops
        // this screen.
        ObserveAsEvents(viewModel.effects, null, null, null) { effect ->
            when (effect) {
                ImageResultResult.ShowProductAnalyzingDialog -> dialogHostController.show(analyzeDialogContent)
                // Replacing instead of pushing keeps this screen out of the back stack, so going
                // back from the match results does not return here.
                ImageResultResult.Saved -> navigationController.replace(resultContent)
                else -> navigationController.pop()
            }
        }
    }
}
