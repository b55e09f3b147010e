/*
 * Question ChatItem with an id, its text, a nullable answerText and a notSent flag.
 */
package app.chat.model

internal data class ChatQuestion(
    val id: Long,
    val questionText: String,
    val answerText: String?,
    val notSent: Boolean
) : ChatItem
