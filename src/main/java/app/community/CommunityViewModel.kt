/*
 * Backs the community screen for one topic. It starts from an empty `QaScreenState` and fills it
 * from three sources started in `init`: the profile's authorization flag, the topic preview
 * observed in the local DAO, and a paged question list that a remote mediator loads into the local
 * store. UI actions come in through `onAction` and either push effects or launch interactor work.
 * A follow or unfollow tapped while signed out is parked in `pendingAction`; the profile collector
 * submits it when the flag turns from false to true. `submitResponse` reports any failure as an
 * error effect.
 */
package app.community

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import qa.discussion.BackClick
import qa.discussion.FollowClick
import qa.discussion.LikeClick
import qa.discussion.LoggedInChanged
import qa.discussion.NavigateBack
import qa.discussion.OnSendError
import qa.discussion.OpenQuestionDiscussion
import qa.discussion.QaAction
import qa.discussion.QaEffect
import qa.discussion.QaScreenState
import qa.discussion.QuestionClick
import qa.discussion.ShowAuthorization
import qa.discussion.ShowError
import qa.discussion.TopicFollowClick
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.community3.CommunityQuestionViewModel
import app.coroutine.step.CommunityTopicInteractor
import app.topic.QuestionPagingState
import app.topic.TopicPreviewState
import app.topic.TopicTextState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.content2.QuestionId
import app.community6.FollowAction
import app.community6.QuestionAction
import app.community6.UnfollowAction
import pf.UserRepository
import app.viewmodel.EventSink
import timber.log.Timber
import community.paging.RemoteKeysMediator

/**
 * The opt-in covers passing a `remoteMediator` to `Pager`, which the paging library marks
 * experimental.
 */
@OptIn(ExperimentalPagingApi::class)
@HiltViewModel(assistedFactory = CommunityViewModelFactory::class)
internal class CommunityViewModel @AssistedInject constructor(
    @Assisted private val topicId: Int,
    private val communityQuestionInteractor: CommunityQuestionViewModel,
    private val communityTopicInteractor: CommunityTopicInteractor,
    userRepository: UserRepository
) : EventSink<QaScreenState, QaAction, QaEffect>(
    QaScreenState(
        false,
        false,
        false,
        TopicPreviewState(TopicTextState(), TopicTextState(), null),
        QuestionPagingState(flowOf(PagingData.empty<Any>()))
    )
) {

    // Action held back until the user signs in
    private var pendingAction: QuestionAction? = null

    private val questions = communityTopicInteractor.repository.let { repository ->
        Pager(
            config = PagingConfig(pageSize = 25, prefetchDistance = 25),
            remoteMediator = RemoteKeysMediator(
                onCommunityGetRemoteKeys = { repository.getRemoteKeys(topicId) },
                onCommunityApiRequest = { page -> repository.loadQuestions(topicId, page) },
                onCommunityRemoveRemoteKeys = { repository.removeRemoteKeys(topicId) },
                onCommunityUpsertRemoteKeys = { keys -> repository.upsertRemoteKeys(topicId, keys) },
                onCommunityDatabaseUpsertData = { items -> repository.upsertQuestions(items) }
            ),
            pagingSourceFactory = { repository.questionsPagingSource(topicId) }
        ).flow
            .map { pagingData -> pagingData.map { it.toDomain() } }
            .flowOn(repository.dispatcher)
            .distinctUntilChanged()
            .map { pagingData -> pagingData.map { it.toUi() } }
            .cachedIn(viewModelScope)
    }

    init {
        // `distinctUntilChanged` runs on the whole profile before mapping, so equal booleans can
        // still repeat. `wasAuthorized` is read before `setState`, which is what detects a
        // sign-in. Example: the stored flag is false, a `FollowAction` is pending and `true`
        // arrives. The action is submitted and cleared, and only then is the flag set.
        userRepository
            .profile
            .distinctUntilChanged()
            .map { profile -> profile.isAuthorized }
            .onEach { isAuthorized ->
                val wasAuthorized = currentState.isUserLoggedIn
                Timber.tag("COMMUNITY").d("Authorization changed: $isAuthorized")
                val action = pendingAction
                if (action != null && !wasAuthorized && isAuthorized) {
                    submitResponse(action)
                    pendingAction = null
                }
                setState { it.copy(isUserLoggedIn = isAuthorized) }
            }
            .launchIn(viewModelScope)

        val repository = communityTopicInteractor.repository
        // Equal domain previews are dropped, so an unchanged row does not replace `topicInfo`.
        repository.localDataSource.topicDao
            .observeTopicPreview(topicId)
            .map { preview -> preview.toDomain() }
            .flowOn(repository.dispatcher)
            .distinctUntilChanged()
            .map { topic -> topic.toUiState() }
            .onEach { topic -> setState { it.copy(topicInfo = topic) } }
            .launchIn(viewModelScope)

        // The refresh result is not inspected here; the shown preview comes only from the DAO flow
        // above.
        viewModelScope.launch { communityTopicInteractor.refreshTopic(topicId) }

        // The questions flow is placed in state once; later pages travel through the flow itself.
        setState { it.copy(pagingTopicQuestions = QuestionPagingState(questions)) }
    }

    // UI entry point
    override fun onAction(action: QaAction) {
        when (action) {
            BackClick -> pushEffect(NavigateBack)
            TopicFollowClick -> Unit // this version's state has no topic follow flag
            is QuestionClick -> pushEffect(OpenQuestionDiscussion(action.questionId))
            is FollowClick -> {
                val questionAction = action.action
                // The signed-in check runs inside the coroutine, so it reads `currentState` when
                // the coroutine runs.
                viewModelScope.launch {
                    if (currentState.isUserLoggedIn) {
                        submitResponse(questionAction)
                    } else {
                        // Only one action is parked; a second tap while signed out replaces the
                        // first.
                        pendingAction = questionAction
                        pushEffect(ShowAuthorization)
                    }
                }
            }
            is LikeClick -> {
                val reaction = action.action
                viewModelScope.launch { communityQuestionInteractor.react(reaction) }
            }
            is OnSendError -> {
                val throwable = action.throwable
                viewModelScope.launch { pushEffect(ShowError(throwable.toErrorDialogType())) }
            }
            is LoggedInChanged -> {
                val isLoggedIn = action.isLoggedIn
                // This sets the flag without looking at `pendingAction`, so a parked action is
                // submitted only by the profile collector.
                setState { it.copy(isUserLoggedIn = isLoggedIn) }
            }
        }
    }

    /**
     * `FollowAction` maps to `refreshAnswers` and `UnfollowAction` to `removeVote`, each with
     * `targetId` wrapped as a `QuestionId`. Any other `QuestionAction` counts as success and does
     * nothing. The function suspends until the interactor returns. It is called both from
     * `onAction` and from the sign-in collector.
     */
    suspend fun submitResponse(action: QuestionAction) {
        Timber.tag("COMMUNITY").d("Submitting $action")
        val result = when (action) {
            is FollowAction -> communityQuestionInteractor.refreshAnswers(QuestionId(action.targetId))
            is UnfollowAction -> communityQuestionInteractor.removeVote(QuestionId(action.targetId))
            else -> Result.success(Unit)
        }
        val throwable = result.exceptionOrNull()
        // A failure becomes a `ShowError` effect pushed from a new coroutine; the caller is not
        // told about it.
        if (throwable != null) {
            viewModelScope.launch { pushEffect(ShowError(throwable.toErrorDialogType())) }
        }
    }
}
