/*
 * Shows one topic's community page as a Voyager screen. It builds a view model for `topicId`,
 * collects its UI state and hands state plus `pushAction` to `ProductMetricsHolder`. It turns the
 * view model's one-off effects into navigator pops, pushes of a question discussion screen, or
 * dialogs shown through the local dialog host. The authorization dialog is looked up once from the
 * screen registry and must be a `DialogScreen`.
 */
package app.community

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import qa.discussion.NavigateBack
import qa.discussion.OpenQuestionDiscussion
import qa.discussion.ShowAuthorization
import qa.discussion.ShowError
import app.community.EffectHandler
import d0.ProductMetricsHolder
import app.community4.QuestionDiscussionScreen
import app.navigation5.AuthorizationDialogScreen
import product2.BelongingTab
import app.dialog.DialogScreen
import app.dialog.LocalDialogHost

class CommunityScreen(val topicId: Int) : Screen {

    @Composable
    override fun Content() {
        // The topic id reaches the view model as an assisted argument through its factory, not
        // from the dependency graph.
        val viewModel = hiltViewModel<CommunityViewModel, CommunityViewModelFactory> { factory ->
            factory.create(topicId)
        }

        val uiState by viewModel.uiState.collectAsState()

        val navigator = LocalNavigator.currentOrThrow

        val dialogHost = LocalDialogHost.current

        // Resolves the authorization dialog registered for the community tab
        val authorizationProvider = AuthorizationDialogScreen(BelongingTab.COMMUNITY)
        // Keyed on the provider, so the registry lookup runs again only when the new provider
        // compares unequal to the one remembered in the previous composition.
        val authorizationDialog = remember(authorizationProvider) {
            val screen = ScreenRegistry.get(authorizationProvider)
            // Fails composition with `IllegalArgumentException` if the registered screen cannot be
            // shown as a dialog; the smart cast lets the block return a `DialogScreen` for
            // `dialogHost.show`.
            require(screen is DialogScreen) { "Current provider=[$authorizationProvider] does not support dialogs" }
            screen
        }

        ProductMetricsHolder(uiState, viewModel::pushAction)

        // Any effect other than the four matched below falls to `else` and is ignored.
        EffectHandler(viewModel.events, null, null, null) { effect ->
            when (effect) {
                NavigateBack -> navigator.pop()
                is OpenQuestionDiscussion -> navigator.push(QuestionDiscussionScreen(effect.questionId))
                ShowAuthorization -> dialogHost.show(authorizationDialog)
                is ShowError -> dialogHost.showError(effect.errorDialogType)
                else -> Unit
            }
        }
    }
}
