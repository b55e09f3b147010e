/*
 * Pairs one conversation with its list of questions.
 */
package app.chat

data class ChatConversationAndQuestions(
    val conversationEntity: ChatConversationEntity,
    val questions: List<ChatQuestionEntity>,
)
