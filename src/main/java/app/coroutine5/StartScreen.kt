/*
 * Shows the avatar picker. It binds UserViewModel state to UserAvatarContent, sends user actions
 * back through pushAction, and pops the navigator when the view model emits effects.
 */
package app.coroutine5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.shared.ScreenContent
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

public class StartScreen : ScreenContent {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<UserViewModel>()
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow

        UserAvatarContent(state, viewModel::pushAction)

        // The trailing lambda ignores which effect arrived, so every effect closes this screen.
        ObserveAsEvents(viewModel.effects, null, null, null) {
            navigator.pop()
        }
    }
}
