/*
 * Shows, from the saved-questions view model's state, either a centred sign-in button or the paged
 * list of followed questions. List taps and paging load changes go back to the view model as
 * actions. The view model's one-off events return through CollectEffects, which pushes screens on
 * the current navigator or opens the error sheet. The effect collector sits outside the sign-in
 * branch, so it runs whether or not the user is signed in.
 */
package app.belnolin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.community.showError
import app.community4.QuestionDiscussionScreen
import app.community8.QuestionListContent
import app.dialog.DialogScreen
import app.dialog.LocalDialogHost
import app.navigation5.AuthorizationDialogScreen
import app.navigation5.CommunityTopicDescription
import app.topic2.CommunitySavedViewModel
import app.topic2.FollowClick
import app.topic2.LikeClick
import app.topic2.OpenQuestionDiscussion
import app.topic2.OpenTopic
import app.topic2.QuestionClick
import app.topic2.SendError
import app.topic2.ShowError
import app.topic2.TopicClick
import app.topic2.UpdateRefresh
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import effects.CollectEffects
import kotlinx.coroutines.flow.Flow
import product2.BelongingTab
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The community tab's saved segment, the screen the first commit's module pairs with the
 * CommunitySavedScreen destination: the questions the user follows; a question opens its discussion and a topic its
 * page on the navigator the segment is shown in, a failure shows the error sheet. While the user is not signed in it
 * offers the sign-in dialog (the community's authorization dialog) in their place.
 */
class LoginForm : Screen {

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun Content() {
        // Voyager's Hilt getViewModel scopes the view model to this screen. The state is collected
        // with the lifecycle, so collection pauses while the screen is below STARTED.
        val viewModel = getViewModel<CommunitySavedViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        // currentOrThrow throws when no Navigator is provided above this screen, so the screen
        // must be shown inside one.
        val navigator = LocalNavigator.currentOrThrow
        val dialogHost = LocalDialogHost.current

        // The branch is chosen again on every state emission, so the paged list enters or leaves
        // composition when the sign-in flag flips.
        if (!state.isUserLoggedIn) {
            Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                // ScreenRegistry resolves the authorization destination. Only a DialogScreen
                // result is shown; any other result is ignored.
                Button(onClick = {
                    val screen = ScreenRegistry.get(AuthorizationDialogScreen(BelongingTab.COMMUNITY))
                    if (screen is DialogScreen) dialogHost.show(screen)
                }) { Text(stringResource(R.string.auth_sign_in_title)) }
            }
        } else {
            // The saved-questions flow is cast to untyped paging items and turned into lazy items
            // that the list below reads.
            val questions = (state.pagingSaved.pagingSaved as Flow<PagingData<Any>>).collectAsLazyPagingItems()
            val refresh = questions.loadState.refresh
            // Keyed on the refresh LoadState, so it runs again each time that state changes. For
            // example, Loading sends UpdateRefresh(true); a later Error sends UpdateRefresh(false)
            // and then SendError carrying the error.
            LaunchedEffect(refresh) {
                viewModel.pushAction(UpdateRefresh(refresh is LoadState.Loading))
                if (refresh is LoadState.Error) viewModel.pushAction(SendError(refresh.error))
            }
            // Each callback only wraps the tapped item in an action. Any navigation comes back
            // later as an effect, not from here.
            QuestionListContent(
                questions,
                onQuestion = { viewModel.pushAction(QuestionClick(it)) },
                onTopic = { viewModel.pushAction(TopicClick(it)) },
                onLike = { viewModel.pushAction(LikeClick(it)) },
                onFollow = { viewModel.pushAction(FollowClick(it)) },
            )
        }

        // Effect types other than these three are left unhandled here.
        CollectEffects(viewModel.events, navigator, dialogHost) { effect ->
            when (effect) {
                is OpenQuestionDiscussion -> navigator.push(QuestionDiscussionScreen(effect.questionId))
                is OpenTopic -> navigator.push(ScreenRegistry.get(CommunityTopicDescription(effect.topicId)))
                is ShowError -> dialogHost.showError(effect.errorDialogType)
            }
        }
    }
}
