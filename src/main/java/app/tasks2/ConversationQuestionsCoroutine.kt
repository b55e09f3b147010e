/*
 * Deletes and loads the stored chat questions of a conversation. Both functions cast the
 * repository's local data source and its question loader to concrete types. They then run a
 * callable against the loader's database through UiHelpers.
 */
package app.tasks2

import android.os.CancellationSignal
import app.chat.ChatQuestionEntity
import app.chat.model.ChatQuestion
import app.chat.model.ChatWelcomeMessage
import app.core.BarcodeDatabase
import app.data.ChatQueryCallable
import app.data.ChatQuestionLoader
import app.data.DeleteByTimestampCallable
import amplitude.identity.LocalDataSource
import app.query.QuerySupport
import app.ui.compose.UiHelpers
import app.util.AppHelpers
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

public suspend fun deleteQuestionsBefore(repository: BarcodeDatabase, conversationId: Long): Unit {
  val questionLoader: ChatQuestionLoader =
      (repository.localDataSource as LocalDataSource).questionLoader as ChatQuestionLoader
  // The callable gets the loader, the conversation id and the constant 1, and it runs on the
  // loader's own database.
  UiHelpers.runCallable(questionLoader.database,
      DeleteByTimestampCallable(questionLoader, conversationId, 1))
}

/**
 * Returns the welcome message followed by the stored questions of the conversation,
 * ordered by creation time.
 */
public suspend fun loadConversationQuestions(repository: BarcodeDatabase, conversationId: Long):
    List<Any> {
  val local: LocalDataSource = repository.localDataSource as LocalDataSource
  val questionLoader: ChatQuestionLoader = local.questionLoader as ChatQuestionLoader
  val query = AppHelpers.obtainQuery(
    1,
    "SELECT * FROM chat_questions WHERE conversation_id = ? ORDER BY created_at"
  )
  // Index 1 matches the single ? placeholder in the SQL, so conversationId is the only bound
  // argument.
  val signal: CancellationSignal =
      QuerySupport.prepareCancellationSignal(query, 1, conversationId)
  val entities: List<ChatQuestionEntity> = UiHelpers.runCallableWithCancellation(
      questionLoader.database, false, signal, ChatQueryCallable(
         questionLoader, query, 3
      )
   )
  // Each row keeps its id, question, answer and notSent flag, and every other entity field is
  // dropped.
  val questions: List<ChatQuestion> = entities.map { ChatQuestion(it.id, it.questionText,
      it.answerText, it.notSent) }
  // The welcome message always comes first, so an empty conversation still yields a one-element
  // list. The return type is List<Any> because the list mixes two types.
  return buildList<Any> {
    add(
      ChatWelcomeMessage(
        local.context.getString(
          R.string.skin_helper_welcome_message
        )
      )
    )
    addAll(questions)
  }
}
