package chat

import java.time.Instant

/** A question asked in the skin-helper chat, with its answer once received (table of chat questions). */
data class ChatQuestion(
    val id: Long,
    val questionText: String,
    val answerText: String?,
    val notSent: Boolean,
    val conversationId: Long,
    val createdAt: Instant,
)
