/*
 * Immutable screen state for a chat thread: refresh flags, message draft, user, send and loading
 * flags, topic and paged messages; only isMessageLoading has a default.
 */
package app.chat.events

import app.thread.PagingThreadMessageUi
import app.thread.ThreadTopicUi
import app.thread.UserUi

data class State(
    val isRefreshing: Boolean,
    val isNeedToStartRefresh: Boolean,
    val message: String,
    val user: UserUi,
    val isMessageLoading: Boolean = false,
    val isSendButtonEnabled: Boolean,
    val isNeedToScrollToTop: Boolean,
    val threadTopic: ThreadTopicUi,
    val pagingThreadMessage: PagingThreadMessageUi,
)
