@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.screen4

import app.util.t_2
import androidx.lifecycle.viewModelScope
import app.chat.events.Action
import app.chat.events.BackClick
import app.chat.events.ErrorDismiss
import app.chat.events.LikeMessageClick
import app.chat.events.NavigateBack
import app.chat.events.OnRetrySendMessageClick
import app.chat.events.RefreshClick
import app.chat.events.SendError
import app.chat.events.SendMessageClick
import app.chat.events.State
import app.chat.events.UpdateMessage
import app.chat.events.UpdateRefresh
import app.community2.CommunityMessageManager
import app.community6.StateDefaults
import app.community6.ThreadTopicStyle
import app.content2.MessageId
import app.mvi.MessageViewModel
import app.thread.PagingThreadMessageUi
import app.thread.ThreadTopicUi
import app.thread.UserUi
import app.user.UserRepository
import app.util.stateInScope
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.chat.list.e_2
import app.ui.compose6.j1_2
import app.ui.compose6.k0_2
import app.ui.compose6.k1_2

/**
 * State for the reply thread of one community message. It starts with an empty draft, no user, the
 * default topic flagged as loading, and empty paging data.
 */
class CommunityMessageViewModel(
    val messageId: Int,
    val communityMessageInteractor: CommunityMessageManager,
    userRepository: UserRepository,
) : MessageViewModel<State, Action>(
    State(
        false,
        false,
        "",
        UserUi(null, false),
        false,
        false,
        false,
        ThreadTopicUi(StateDefaults.DEFAULT_STATE.copy(type = ThreadTopicStyle.THREAD_TOPIC), true),
        // Empty paging data until the replies are loaded
        PagingThreadMessageUi(flowOf(androidx.paging.PagingData.empty<Any>())),
    )
) {

    /**
     * Written only as a side effect of userState's flow, so it changes only while that flow is
     * being collected.
     */
    var isRegistered = false

    /**
     * Reduces the user to "exists or not". UserUi carries messageId only when a user is present,
     * otherwise null.
     */
    val userState: StateFlow<UserUi> = userRepository.observeUser()
        .distinctUntilChanged()
        .map { user -> user != null }
        .onEach { isRegistered = it }
        .transformLatest { registered -> emit(registered) }
        .map { registered -> UserUi(app.user.ServerUserId(messageId).takeIf { registered }, registered) }
        .stateInScope(viewModelScope)

    init {
        // Observes the parent message straight from the local database
        val repository = communityMessageInteractor.repository
        val dao = repository.localSource.dao
        // The single ? placeholder is bound to messageId, as a Long, on the next line.
        val query = t_2.n(1, "\n            SELECT * FROM community_message\n            WHERE server_message_id = ?\n        ")
        query.bindLong(1, messageId.toLong())
        // While the message row is absent, the topic falls back to DEFAULT_STATE with the loading
        // flag true.
        e_2.E(dao.database, false, arrayOf("community_message"), Callable { dao.readMessage(query) })
            .map { entity -> entity?.toMessage() }
            .flowOn(repository.dispatcher)
            .distinctUntilChanged()
            .map { message -> message?.toUi() }
            .map { messageUi -> ThreadTopicUi(messageUi ?: StateDefaults.DEFAULT_STATE.copy(type = ThreadTopicStyle.THREAD_TOPIC), messageUi == null) }
            .onEach { threadTopic -> updateState { it.copy(threadTopic = threadTopic) } }
            .launchIn(viewModelScope)
        // the replies, paged from the backend
        updateState { it.copy(pagingThreadMessage = PagingThreadMessageUi(communityMessageInteractor.getPagingReplies(MessageId(messageId)).map { page -> page.map { reply -> reply.toUi() } }.cachedIn(viewModelScope))) }
        // The user is copied into state only once here. Later userState emissions are not written
        // into state by this class.
        updateState { it.copy(user = userState.value) }
    }

    /**
     * Whitespace-only input clears the draft and sends nothing. isMessageLoading is reset when the
     * send ends, by onError on a failure.
     */
    suspend fun sendMessage() {
        val text = currentState.message.trim()
        if (text.isEmpty()) {
            updateState { it.copy(message = "") }
            return
        }
        // The field is cleared as the send starts, as the discussion's is.
        updateState { it.copy(message = "", isMessageLoading = true) }
        communityMessageInteractor.sendReply(MessageId(messageId), text)
            .onSuccess { updateState { it.copy(isMessageLoading = false) } }
            .exceptionOrNull()
            ?.let { onError(it) }
    }

    override fun onAction(action: Action) {
        when (action) {
            BackClick -> sendEvent(NavigateBack)
            SendMessageClick -> viewModelScope.launch { sendMessage() }
            ErrorDismiss -> Unit // this version's State has no error flag: the error is a one-off MessageError
            // Only raises the flag; this class starts no reload.
            RefreshClick -> updateState { it.copy(isRefreshing = true) }
            is LikeMessageClick -> viewModelScope.launch {
                communityMessageInteractor.toggleLikeMessage(action.action).exceptionOrNull()?.let { onError(it) }
            }
            is SendError -> onError(action.error)
            is UpdateMessage -> viewModelScope.launch { updateState { it.copy(message = action.text) } }
            is UpdateRefresh -> updateState { it.copy(isRefreshing = action.isRefresh) }
            is OnRetrySendMessageClick -> viewModelScope.launch {
                communityMessageInteractor.retrySend(action.messageId).exceptionOrNull()?.let { onError(it) }
            }
        }
    }

    /**
     * The throwable itself is dropped; state keeps only the error flag.
     */
    fun onError(error: Throwable) {
        viewModelScope.launch { updateState { it.copy(isMessageLoading = false) }; sendEvent(app.chat.events.MessageError(product2.ErrorDialogType.Common)) }
    }
    // the forms the thread's screen (ParentMessageScreen) uses: the view model made for its parent
    // message by the activity's Hilt factory, and the kind of its effects that the screen answers.
    /** Makes the thread's view model for one parent message. */
    fun interface Factory {
        fun create(parentMessageId: MessageId): CommunityMessageViewModel
    }

    /** The thread's effects that its screen answers: a follow for free asks the user to sign in. */
    sealed interface Event {
        data object AddFollowForFreeEvent : Event
    }
}
