package app.popular

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.analytics2.FollowClick
import app.analytics2.LikeClick
import app.analytics2.OnSendError
import app.analytics2.OpenQuestionDiscussion
import app.analytics2.OpenTopic
import app.analytics2.QuestionClick
import app.analytics2.ShowError
import app.analytics2.TopicClick
import app.analytics2.UpdateRefresh
import app.community.showError
import app.community4.QuestionDiscussionScreen
import app.community8.QuestionListContent
import app.dialog.DialogScreen
import app.dialog.LocalDialogHost
import app.navigation5.AuthorizationDialogScreen
import app.navigation5.CommunityTopicDescription
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import effects.CollectEffects
import kotlinx.coroutines.flow.Flow
import product2.BelongingTab

/**
 * The community tab's popular segment, the screen the first commit's module pairs with the
 * CommunityPopularScreen destination: the most liked questions; a question opens its discussion and a topic its page
 * on the navigator the segment is shown in (the tab's list pane), a failure shows the error sheet; a follow tapped while
 * signed out opens the community's sign-in dialog.
 */
class PopularScreen : Screen {

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun Content() {
        val viewModel = getViewModel<CommunityPopularViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val questions = (state.pagingPopular.pagingPopular as Flow<PagingData<Any>>).collectAsLazyPagingItems()
        val navigator = LocalNavigator.currentOrThrow
        val dialogHost = LocalDialogHost.current

        val refresh = questions.loadState.refresh
        LaunchedEffect(refresh) {
            viewModel.pushAction(UpdateRefresh(refresh is LoadState.Loading))
            if (refresh is LoadState.Error) viewModel.pushAction(OnSendError(refresh.error))
        }

        QuestionListContent(
            questions,
            onQuestion = { viewModel.pushAction(QuestionClick(it)) },
            onTopic = { viewModel.pushAction(TopicClick(it)) },
            onLike = { viewModel.pushAction(LikeClick(it)) },
            // Following asks for sign-in first, as on the topic page.
            onFollow = {
                if (state.isUserLoggedIn) {
                    viewModel.pushAction(FollowClick(it))
                } else {
                    (ScreenRegistry.get(AuthorizationDialogScreen(BelongingTab.COMMUNITY)) as? DialogScreen)?.let(dialogHost::show)
                }
            },
        )

        CollectEffects(viewModel.events, navigator, dialogHost) { effect ->
            when (effect) {
                is OpenQuestionDiscussion -> navigator.push(QuestionDiscussionScreen(effect.questionId))
                is OpenTopic -> navigator.push(ScreenRegistry.get(CommunityTopicDescription(effect.topicId)))
                is ShowError -> dialogHost.showError(effect.errorDialogType)
            }
        }
    }
}
