package app.chat.model

/**
 * A question to send to the skin helper: its text, the chat ([chatId], the conversation) it belongs to and whether it
 * is the chat's free-trial question (the skin helper, app.repository2, reads all three).
 */
data class ChatQuestionRequest(val text: String, val chatId: Long, val isFreeTrial: Boolean) {
    /** A question by its text alone (the chat screen's): asked in the current chat (chat id 0), which decides the free trial. */
    constructor(text: String) : this(text, 0L, false)
}
