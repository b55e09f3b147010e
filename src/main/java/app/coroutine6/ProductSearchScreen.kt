/*
 * Shows the review list screen. It renders AllMyReviewContent from the UserReviewViewModel's
 * observed state, sends UI actions back through pushAction, and hands each emitted effect to
 * handleMyReviewEffect with the navigator and dialog host.
 */
package app.coroutine6

import androidx.compose.runtime.Composable
import app.dialog.LocalDialogHost
import app.myreview.handleMyReviewEffect
import app.myreview.ui.AllMyReviewContent
import app.ui.effect.CollectEffects
import app.ui.state.rememberLifecycleState
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class ProductSearchScreen : Screen {

    @Composable
    override fun Content() {

        val viewModel = getViewModel<UserReviewViewModel>()

        val lifecycle = rememberLifecycleState(viewModel.state)

        // currentOrThrow fails if no Navigator is provided above this screen.
        val navController = LocalNavigator.currentOrThrow
        val dialogHost = LocalDialogHost.current

        AllMyReviewContent(
            lifecycle.value,
            viewModel::pushAction
        )

        CollectEffects(viewModel.effect, null, null, null) { effect ->
            handleMyReviewEffect(effect, navController, dialogHost, viewModel)
        }
    }
}
