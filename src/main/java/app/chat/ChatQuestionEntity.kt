/*
 * Holds one chat question with an optional answer, a not-sent flag and the owning conversation's
 * id.
 */
package app.chat

import java.time.Instant

data class ChatQuestionEntity(
    val id: Long,
    val questionText: String,
    val answerText: String?,
    val notSent: Boolean,
    val conversationId: Long,
    val createdAt: Instant,
)
