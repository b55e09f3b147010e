package app.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.chat.ChatQuestionEntity
import app.chat2.ChatService
import app.remoteconfig.ChatConfigProvider
import app.serialization.companions.SkinHelperAskRequest
import app.serialization.companions.SkinHelperAskRequestMessage
import com.cyridex.database.OnSkinDatabase
import java.time.Instant
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/** The skin helper's answer to the pending question of a chat. */
data class SkinHelperAnswer(val text: String)

/**
 * The skin-helper chat as the skin helper (app.repository2.SkinHelperViewModel) reads it: a chat (session) is
 * a chat_conversation row, its messages the chat_questions rows of that conversation, a question still waiting for its
 * answer one whose answer_text is null. Questions are answered through chat/v1/chat/completions ([ChatService]) with
 * the model and temperature of the remote chat config, the conversation so far as the messages.
 */
class SkinHelperRepository(
    val context: Context,
    private val database: OnSkinDatabase,
    private val chatService: ChatService,
    private val chatConfigProvider: ChatConfigProvider,
    private val preferences: SharedPreferences,
    val ioDispatcher: CoroutineDispatcher,
) {
    /** The current chat: the newest conversation; a failure when there is none yet. */
    suspend fun fetchSessionId(): Result<Long> = withContext(ioDispatcher) {
        runCatching {
            database.query(SimpleSQLiteQuery("SELECT id FROM chat_conversation ORDER BY id DESC LIMIT 1")).use { cursor ->
                if (!cursor.moveToFirst()) throw NoSuchElementException("no skin helper conversation")
                cursor.getLong(0)
            }
        }
    }

    /** The chat's questions in the order they were asked. */
    fun loadMessages(sessionId: Long): List<ChatQuestionEntity> =
        database.query(
            SimpleSQLiteQuery(
                "SELECT id, question_text, answer_text, not_sent, conversation_id, created_at FROM chat_questions " +
                    "WHERE conversation_id = ? ORDER BY created_at, id",
                arrayOf<Any?>(sessionId),
            ),
        ).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(
                        ChatQuestionEntity(
                            cursor.getLong(0),
                            cursor.getString(1),
                            if (cursor.isNull(2)) null else cursor.getString(2),
                            cursor.getInt(3) != 0,
                            cursor.getLong(4),
                            Instant.ofEpochMilli(cursor.getLong(5)),
                        ),
                    )
                }
            }
        }

    /** The chat's questions with their answers, again each time the questions table changes. */
    fun observeAnswers(sessionId: Long): Flow<List<ChatQuestionEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("chat_questions"), Callable { loadMessages(sessionId) })
            .flowOn(ioDispatcher)

    /** The current chat's questions as they change; a failure when there is no chat yet. */
    suspend fun getChatFlow(): Result<Flow<List<ChatQuestionEntity>>> = fetchSessionId().map { observeAnswers(it) }

    /** Asks the chat's pending question, with the conversation so far, and returns the answer. */
    suspend fun askQuestion(chatId: Long): Result<SkinHelperAnswer> {
        val messages = withContext(ioDispatcher) { loadMessages(chatId) }.flatMap { question ->
            listOfNotNull(
                SkinHelperAskRequestMessage("user", question.questionText),
                question.answerText?.let { SkinHelperAskRequestMessage("assistant", it) },
            )
        }
        val config = chatConfigProvider.chatConfig()
        return chatService.requestChatCompletion(SkinHelperAskRequest(config.model, config.temperature, messages))
            .mapCatching { response -> SkinHelperAnswer(response.choices.first().message.content) }
    }

    /** Stores [text] as the answer of the chat's newest pending question. */
    suspend fun saveAnswer(chatId: Long, text: String) = withContext(ioDispatcher) {
        database.write(
            "UPDATE chat_questions SET answer_text = ?, not_sent = 0 WHERE id = " +
                "(SELECT MAX(id) FROM chat_questions WHERE conversation_id = ? AND answer_text IS NULL)",
            arrayOf<Any?>(text, chatId),
        )
    }

    /** Drops the chat's questions that got no answer. */
    suspend fun deletePendingQuestion(chatId: Long) = withContext(ioDispatcher) {
        database.write(
            "DELETE FROM chat_questions WHERE conversation_id = ? AND answer_text IS NULL",
            arrayOf<Any?>(chatId),
        )
    }

    /** Marks the chat's free question as used. */
    suspend fun markFreeTrialUsed(chatId: Long) = withContext(ioDispatcher) {
        preferences.edit().putBoolean("$FREE_TRIAL_USED_KEY$chatId", true).apply()
    }

    // what the chat screen's view model (app.skinhelper, through the interactor) adds: a new chat, the
    // question asked in it, the free-trial mark read back, a stopped question marked unsent and sent again.

    /** Starts a new chat (a chat_conversation row) and returns its id. */
    suspend fun newConversation(): Long = withContext(ioDispatcher) {
        database.write("INSERT INTO chat_conversation (user_id) VALUES (?)", arrayOf<Any?>(0))
        database.query(SimpleSQLiteQuery("SELECT MAX(id) FROM chat_conversation")).use { it.moveToFirst(); it.getLong(0) }
    }

    /** Adds [text] to the chat as its pending question (no answer yet). */
    suspend fun addQuestion(chatId: Long, text: String) = withContext(ioDispatcher) {
        database.write(
            "INSERT INTO chat_questions (question_text, answer_text, not_sent, created_at, conversation_id) VALUES (?, NULL, 0, ?, ?)",
            arrayOf<Any?>(text, Instant.now().toEpochMilli(), chatId),
        )
    }

    /** Whether the chat's free question is used ([markFreeTrialUsed]). */
    fun isFreeTrialUsed(chatId: Long): Boolean = preferences.getBoolean("$FREE_TRIAL_USED_KEY$chatId", false)

    /** Marks the chat's pending questions as not sent (a limit stopped them; the chat offers to send them again). */
    suspend fun markPendingNotSent(chatId: Long) = withContext(ioDispatcher) {
        database.write(
            "UPDATE chat_questions SET not_sent = 1 WHERE conversation_id = ? AND answer_text IS NULL",
            arrayOf<Any?>(chatId),
        )
    }

    /** Marks the question [questionId] as being sent again and returns its chat, or null when there is no such question. */
    suspend fun resendQuestion(questionId: Long): Long? = withContext(ioDispatcher) {
        database.write("UPDATE chat_questions SET not_sent = 0 WHERE id = ? AND answer_text IS NULL", arrayOf<Any?>(questionId))
        database.query(SimpleSQLiteQuery("SELECT conversation_id FROM chat_questions WHERE id = ?", arrayOf<Any?>(questionId))).use {
            if (it.moveToFirst()) it.getLong(0) else null
        }
    }

    /** Runs one statement in a Room transaction, so the chat's flows ([observeAnswers]) see the change. */
    private fun OnSkinDatabase.write(sql: String, args: Array<Any?>) = runInTransaction { openHelper.writableDatabase.execSQL(sql, args) }

    private companion object {
        const val FREE_TRIAL_USED_KEY = "free_trial_used_"
    }
}
