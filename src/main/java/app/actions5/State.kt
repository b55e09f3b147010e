/*
 * Holds immutable chat screen state: two refresh flags, the user, a message string with its
 * send-button flag, a scroll-to-top flag, the selected message type, question info and paged
 * messages. Equality comes from the data class over these nine properties. The overridden hashCode
 * and toString also include a fixed message-loading value, placed between the send-button and
 * scroll flags.
 */
package app.actions5

import app.model.ui.MessageType
import app.model.ui.PagingMessageUi
import app.model.ui.QuestionInfoUi
import app.model.ui.UserUi

data class State(
    val isRefreshing: Boolean,
    val isNeedToStartRefresh: Boolean,
    val user: UserUi,
    val message: String,
    val isSendButtonEnabled: Boolean,
    val isNeedToScrollToTop: Boolean,
    val selectedMessageType: MessageType,
    val questionInfo: QuestionInfoUi,
    val pagingMessage: PagingMessageUi
) {
    // Message loading is always false; it still takes part in hashCode and toString.
    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31. States that are equal still
        // get equal hashes, because the constant slot is the same for every instance. On the JVM
        // false.hashCode() is 1237, so that step only adds a constant.
        var result = isRefreshing.hashCode()
        result = result * 31 + isNeedToStartRefresh.hashCode()
        result = result * 31 + user.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + isSendButtonEnabled.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + isNeedToScrollToTop.hashCode()
        result = result * 31 + selectedMessageType.hashCode()
        result = result * 31 + questionInfo.hashCode()
        return result * 31 + pagingMessage.hashCode()
    }

    override fun toString(): String {
        return "State(isRefreshing=$isRefreshing, isNeedToStartRefresh=$isNeedToStartRefresh, user=$user, " +
            "message=$message, isSendButtonEnabled=$isSendButtonEnabled, isMessageLoading=false, " +
            "isNeedToScrollToTop=$isNeedToScrollToTop, selectedMessageType=$selectedMessageType, " +
            "questionInfo=$questionInfo, pagingMessage=$pagingMessage)"
    }
}
