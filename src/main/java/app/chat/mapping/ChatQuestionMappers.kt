package app.chat.mapping

import app.chat.ChatQuestionEntity
import app.chat.model.ChatQuestion

/** A stored chat question as the chat shows it (the same fields the conversation loader copies over). */
internal fun ChatQuestionEntity.toChatQuestion(): ChatQuestion = ChatQuestion(id, questionText, answerText, notSent)
