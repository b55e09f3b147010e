package app.chat.model

/**
 * Request body holding only the question text, with no id or history.
 */
data class ChatQuestionRequest(val text: String)
