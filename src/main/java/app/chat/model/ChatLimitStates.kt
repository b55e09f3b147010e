package app.chat.model

/**
 * The skin-helper chat's states after a question: the answer failed ([ErrorState]), a limit was reached
 * and the question is kept ([LimitReachedState]), or a premium user's limit is used up and the question
 * dropped ([LimitExceededState]).
 */
data class ErrorState(val throwable: Throwable) : SendState

data class LimitReachedState(val limit: ChatLimit) : SendState

data object LimitExceededState : SendState

/** Which limit stopped the question of chat [chatId]: the free trial or the question count. */
sealed interface ChatLimit {
    val chatId: Long
}

data class FreeTrialLimit(override val chatId: Long) : ChatLimit

data class QuestionLimit(override val chatId: Long) : ChatLimit
