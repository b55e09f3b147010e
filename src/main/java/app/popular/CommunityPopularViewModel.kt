package app.popular

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.analytics2.AnalyticsAction
import app.analytics2.CommunityPopularState
import app.analytics2.FollowClick
import app.analytics2.HairAge
import app.analytics2.LikeClick
import app.analytics2.OnSendError
import app.analytics2.OpenQuestionDiscussion
import app.analytics2.OpenTopic
import app.analytics2.QuestionClick
import app.analytics2.ShowError
import app.analytics2.TopicClick
import app.analytics2.UpdateRefresh
import app.community.isAuthorized
import app.community.react
import app.community.toErrorDialogType
import app.community.toUi
import app.community3.CommunityQuestionViewModel
import app.community8.CommunityQuestionLists
import app.community8.follow
import app.paging2.PagingPopularUi
import app.viewmodel.EventSink
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pf.UserRepository

/**
 * The community tab's popular segment: the most liked questions as [CommunityQuestionLists] pages them from
 * the API into Room; a question tap opens its discussion, a topic tap the topic's page, like and follow go through the
 * question interactor, a failed load or follow shows the error sheet; a change of sign-in asks the list for a refresh, as
 * the first commit's StateCopier (CommunityPopularState) does.
 */
internal class CommunityPopularViewModel(
    lists: CommunityQuestionLists,
    private val questions: CommunityQuestionViewModel,
    userRepository: UserRepository,
) : EventSink<CommunityPopularState, HairAge, Any>(
    CommunityPopularState(false, false, true, false, PagingPopularUi(flowOf(PagingData.empty<Any>()))),
) {
    private val popular = lists.questions(CommunityQuestionLists.Kind.POPULAR)
        .map { page -> page.map { it.toUi() } }
        .cachedIn(viewModelScope)

    init {
        userRepository.profile.map { it.isAuthorized }.distinctUntilChanged()
            .onEach { loggedIn -> setState { it.copy(isNeedToStartRefreshManually = it.isUserLoggedIn != loggedIn, isUserLoggedIn = loggedIn) } }
            .launchIn(viewModelScope)
        setState { it.copy(pagingPopular = PagingPopularUi(popular), isNeedToStartRefreshAutomatically = false) }
    }

    override fun onAction(action: HairAge) {
        when (action) {
            is QuestionClick -> pushEffect(OpenQuestionDiscussion(action.questionId))
            is TopicClick -> pushEffect(OpenTopic(action.topicId))
            is LikeClick -> viewModelScope.launch { questions.react(action.action) }
            is FollowClick -> viewModelScope.launch {
                questions.follow(action.action)?.let { pushEffect(ShowError(it.toErrorDialogType())) }
            }
            is UpdateRefresh -> setState { it.copy(isRefreshingManually = action.isRefresh, isNeedToStartRefreshManually = false) }
            is OnSendError -> pushEffect(ShowError(action.throwable.toErrorDialogType()))
            AnalyticsAction -> Unit
        }
    }
}
