package app.topic2

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.community.isAuthorized
import app.community.react
import app.community.toErrorDialogType
import app.community.toUi
import app.community3.CommunityQuestionViewModel
import app.community8.CommunityQuestionLists
import app.community8.follow
import app.paging3.PagingSavedUi
import app.viewmodel.EventSink
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pf.UserRepository

/**
 * The community tab's saved segment: the questions the user follows, as [CommunityQuestionLists] pages them
 * from the API into Room; a question tap opens its discussion, a topic tap the topic's page, like and follow go
 * through the question interactor, a failed load or follow shows the error sheet.
 */
internal class CommunitySavedViewModel(
    lists: CommunityQuestionLists,
    private val questions: CommunityQuestionViewModel,
    userRepository: UserRepository,
) : EventSink<CommunitySavedState, HairAge, TopicAction>(
    CommunitySavedState(false, false, true, false, PagingSavedUi(flowOf(PagingData.empty<Any>()))),
) {
    private val saved = lists.questions(CommunityQuestionLists.Kind.SAVED)
        .map { page -> page.map { it.toUi() } }
        .cachedIn(viewModelScope)

    init {
        userRepository.profile.map { it.isAuthorized }.distinctUntilChanged()
            .onEach { loggedIn -> setState { it.copy(isUserLoggedIn = loggedIn) } }
            .launchIn(viewModelScope)
        setState { it.copy(pagingSaved = PagingSavedUi(saved), isNeedToStartRefreshAutomatically = false) }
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
            is SendError -> pushEffect(ShowError(action.throwable.toErrorDialogType()))
            else -> Unit
        }
    }
}
