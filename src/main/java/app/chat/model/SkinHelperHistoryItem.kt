/*
 * Pairs a conversation id with optional text, which may be null.
 */
package app.chat.model

data class SkinHelperHistoryItem(
    val conversationId: Long,
    val text: String?
)
