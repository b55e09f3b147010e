/*
 * Drives the discussion screen for one community question. A single state holds the question
 * header, the user, the draft text, the refresh flag and the selected sort tab, and one-off
 * navigation and error events go out beside it. The message list is a cached paging stream that is
 * rebuilt whenever the user or the tab changes, and the tab is kept in the saved state handle.
 * From construction on, the question's database row is watched. Every UI event goes through
 * onAction, which updates state, writes the tab, emits an event or launches an interactor call
 * whose failure becomes an error event.
 */
package sl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.community2.CommunityMessageManager
import app.community3.CommunityQuestionInteractor
import app.data.toDomain
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.compose2.toSortType
import app.content2.QuestionId
import app.community6.FollowQuestionAction
import app.community6.LikeQuestionAction
import app.community6.QuestionAction
import pf.UserRepository
import app.viewmodel.EventSink
import app.actions5.ChatEvent
import app.actions5.CloseSortMenu
import app.actions5.FollowQuestionClick
import app.actions5.LikeMessageClick
import app.actions5.LikeQuestionClick
import app.actions5.MessageSortSelectedTab
import app.actions5.NavigateBack
import app.actions5.OnBackClick
import app.actions5.OnErrorWhileSend
import app.actions5.OnQuestionActionClick
import app.actions5.OnReplyMessageClick
import app.actions5.OnRetrySendMessageClick
import app.actions5.OnSendError
import app.actions5.OnUpdateMessage
import app.actions5.OpenSortMenu
import app.actions5.OpenThread
import app.actions5.ReportMessageClick
import app.actions5.SendMessageClick
import app.actions5.State
import app.actions5.UpdateRefresh
import timber.log.Timber
import app.model.ui.MessageType
import app.model.ui.PagingMessageUi
import app.model.ui.QuestionInfoUi
import app.model.ui.UserUi
import app.model.ui.toMessageUi
import app.model.ui.toQuestionInfoUi
import app.model.ui.toUserUi

/**
 * The state starts with an empty draft, the popular tab, default question info and an empty page
 * stream, and init replaces that stream with the real one.
 */
class CommunityQuestionViewModel(
    private val questionId: Int,
    private val communityQuestionInteractor: CommunityQuestionInteractor,
    private val communityMessageInteractor: CommunityMessageManager,
    private val savedStateHandle: SavedStateHandle,
    userRepository: UserRepository
) : EventSink<State, ChatEvent, Any>(
    State(
        false,
        false,
        UserUi(null, false),
        "",
        false,
        false,
        MessageType.POPULAR,
        QuestionInfoUi(),
        PagingMessageUi(flowOf(PagingData.empty<Any>()))
    )
) {

    var pendingAction: QuestionAction? = null
    var hasLoaded: Boolean = false

    // Messages are reloaded whenever the user or the selected sort tab changes.
    val pagingMessages = combine(
        userRepository.getUserInfo()
            .distinctUntilChanged()
            .map { user -> user.toUserUi() }
            .onEach { user -> updateState { copy(user = user) } },
        savedStateHandle.getStateFlow("SELECTED_TAB", MessageType.POPULAR)
            .onEach { tab -> updateState { copy(selectedMessageType = tab) } }
            .map { tab -> tab.toSortType() }
    ) { user, sortType -> user to sortType }
        .onStart { }
        .flatMapLatest { (_, sortType) ->
            communityMessageInteractor.getPagingMessages(QuestionId(questionId), sortType)
        }
        .distinctUntilChanged()
        .map { pagingData -> pagingData.map { message -> message.toMessageUi(currentState.user) } }
        .cachedIn(viewModelScope)

    init {
        // Observes the stored question row and mirrors it into the state.
        val repository = communityQuestionInteractor.repository
        val questionDao = repository.database.communityQuestionDao
        // The trailing 1 is the number of bound arguments the query expects, here only the
        // question id.
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT * FROM community_question\n        WHERE question_id = ?\n    ",
            1
        )
        // Binds at index 1 because SQLite parameters are numbered from one.
        query.bindLong(1, questionId.toLong())
        // The true flag runs the read inside a transaction, and a write to any of the four listed
        // tables re-runs it. The distinctUntilChanged after the domain mapping drops re-reads
        // whose row is unchanged, and flowOn moves the read and that mapping onto the repository's
        // dispatcher.
        CoroutinesRoom.createFlow(
            questionDao.database,
            true,
            arrayOf(
                "community_topic_preview",
                "community_message",
                "community_followed_question",
                "community_question"
            ),
            Callable { questionDao.readQuestion(query) }
        )
            .map { entity -> entity.toDomain() }
            .flowOn(repository.dispatcher)
            .distinctUntilChanged()
            .map { question -> question.toQuestionInfoUi() }
            .onEach { questionInfo -> updateState { copy(questionInfo = questionInfo) } }
            .launchIn(viewModelScope)
        // This is published once, and because the flow is cachedIn viewModelScope, a new collector
        // reuses the loaded pages. Each message is mapped with currentState.user; that user is
        // already current because the onEach step stores it before combine emits.
        updateState { copy(pagingMessage = PagingMessageUi(pagingMessages)) }
    }

    private suspend fun handleQuestionAction(action: QuestionAction) {
        Timber.tag("COMMUNITY").d(action.toString())
        // Toggles a like or a follow for the id carried in the action rather than the screen's own
        // questionId. Any other action counts as a success.
        val result = when (action) {
            is LikeQuestionAction -> communityQuestionInteractor.toggleLikeQuestion(QuestionId(action.questionId))
            is FollowQuestionAction -> communityQuestionInteractor.toggleFollowQuestion(QuestionId(action.questionId))
            else -> Result.success(Unit)
        }
        // Only a failure produces output, as an error event; a success emits nothing here.
        result.exceptionOrNull()?.let { reportError(it) }
    }

    private suspend fun sendMessage() {
        // For example, a draft of "  hi " is sent as "hi". A draft of only spaces becomes empty,
        // and the return below leaves it in the field untouched.
        val text = currentState.message.trim()
        if (text.isEmpty()) {
            return
        }
        // The field is cleared before the send call, so a failed send does not restore the text,
        // and the user learns of the failure only through the error event.
        updateState { copy(message = "") }
        // The sort type of the current tab travels with the message.
        val result = communityMessageInteractor.sendMessage(
            QuestionId(questionId),
            text,
            currentState.selectedMessageType.toSortType()
        )
        result.exceptionOrNull()?.let { reportError(it) }
    }

    /**
     * Called without suspending, so any branch that suspends is launched in viewModelScope and
     * returns at once. Its result arrives later through state or events.
     */
    override fun onAction(action: ChatEvent) {
        // Selecting a tab only writes SELECTED_TAB into the saved state handle; that flow then
        // updates selectedMessageType and reloads the paging messages, and the handle keeps the
        // choice.
        when (action) {
            OnBackClick -> sendEvent(NavigateBack)
            OpenSortMenu -> Unit // this version's State has no sort menu: the sort is a tab row
            SendMessageClick -> viewModelScope.launch { sendMessage() }
            CloseSortMenu -> Unit
            is OnQuestionActionClick -> viewModelScope.launch { handleQuestionAction(action.questionAction) }
            is LikeMessageClick -> viewModelScope.launch { communityMessageInteractor.toggleLikeMessage(action.action) }
            is OnSendError -> reportError(action.throwable)
            is UpdateRefresh -> updateState { copy(isRefreshing = action.isRefresh) }
            is MessageSortSelectedTab -> savedStateHandle["SELECTED_TAB"] = action.messageType
            is ReportMessageClick -> viewModelScope.launch { communityMessageInteractor.reportMessage(action.message) }
            is OnReplyMessageClick -> sendEvent(OpenThread(action.serverMessageId))
            is OnUpdateMessage -> viewModelScope.launch { updateState { copy(message = action.message) } }
            is OnRetrySendMessageClick -> viewModelScope.launch { communityMessageInteractor.retrySendMessage(action.messageId) }
            // the question's like and follow taps as the discussion's UI (app/questions/ui/ActionDispatcher) sends them
            is LikeQuestionClick -> viewModelScope.launch { communityQuestionInteractor.react(action.action).exceptionOrNull()?.let { reportError(it) } }
            is FollowQuestionClick -> viewModelScope.launch { communityQuestionInteractor.follow(action.action).exceptionOrNull()?.let { reportError(it) } }
            else -> Unit
        }
    }

    fun reportError(error: Throwable) {
        // Emits from a launched coroutine, so the call returns at once from both plain and
        // suspending callers, and each error becomes its own OnErrorWhileSend event.
        viewModelScope.launch { sendEvent(OnErrorWhileSend(error)) }
    }

    // the forms the discussion's screen (app/community7/QuestionScreen) calls: its one-off effects, and
    // the view model made for the screen's question by the activity's Hilt factory.
    val sideEffects: kotlinx.coroutines.flow.Flow<Any> get() = events

    /** Makes the discussion's view model for one question. */
    fun interface Factory {
        /**
         * Receives the question as a QuestionId, whereas the view model's constructor takes a
         * plain Int id.
         */
        fun create(questionId: QuestionId): CommunityQuestionViewModel
    }
}
