/*
 * Caches a community topic and its paged question list in the local database and reads them back.
 * refreshTopic fetches the topic and writes its preview and details rows. For the question list,
 * loadQuestions fetches a page, upsertRemoteKeys stores the page keys and upsertQuestions appends
 * the questions with anchor rows that fix their order. removeRemoteKeys clears a topic's keys and
 * order so that a refresh starts the list again. questionsPagingSource reads the anchored
 * questions back in that order, and CommunityTopicDao re-reads the topic whenever its two tables
 * change.
 */
package app.coroutine.step

import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import app.community5.CommunityQuestionEntity
import app.content2.CommunityQuestions
import app.content2.QuestionId
import app.data.storeQuestion
import app.network.model.PagingResponse
import app.network3.NetworkApi
import app.serial.GetCommunityQuestionsResponse
import com.cyridex.database.OnSkinDatabase
import community.paging.PageKeys
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import remotekeys.RemoteKeys

/**
 * A community topic's page: the topic (GET v1/topics/{id}, kept in community_topic_preview and
 * community_topic_details) and its questions (v1/topics/{id}/questions, kept in community_question in the order of
 * community_topic_question_anchor, with the page keys in community_topic_question_remote_keys).
 */
class CommunityTopicInteractor(val repository: CommunityTopicRepository) {
    suspend fun refreshTopic(topicId: Int): Result<Unit> = repository.refreshTopic(topicId)
}

class CommunityTopicRepository(client: HttpClient, private val database: OnSkinDatabase, val dispatcher: CoroutineDispatcher) {
    val localDataSource = CommunityTopicLocalSource(database)

    private val api = NetworkApi(client, 0)

    private val db get() = database.openHelper.writableDatabase

    /**
     * Each block runs on dispatcher inside one Room transaction, so its statements commit
     * together, and an exception in the block rolls them all back.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(dispatcher) { database.runInTransaction<T>(block) }

    /**
     * Only a successful fetch writes anything; a failed Result passes through map unchanged and
     * nothing is stored. INSERT OR REPLACE lets a repeated refresh overwrite rows that conflict on
     * a unique key instead of failing.
     */
    suspend fun refreshTopic(topicId: Int): Result<Unit> = api.getTopic(topicId).map { topic ->
        io {
            db.execSQL("INSERT OR REPLACE INTO community_topic_preview (topic_id, name, thumbnail) VALUES (?, ?, ?)", arrayOf<Any>(topic.topicId, topic.name, topic.thumbnail))
            db.execSQL("INSERT OR REPLACE INTO community_topic_details (topic_id, image, description) VALUES (?, ?, ?)", arrayOf<Any>(topic.topicId, topic.image, topic.description))
        }
    }

    suspend fun getRemoteKeys(topicId: Int): RemoteKeys? = io {
        // Returns null when the topic has no keys row. Inside a row, a NULL column becomes a null
        // key, so a first page stored with previous_key NULL reads back with previousKey null.
        db.query("SELECT previous_key, next_key FROM community_topic_question_remote_keys WHERE topic_id = ?", arrayOf<Any>(topicId)).use {
            if (it.moveToFirst()) PageKeys(if (it.isNull(0)) null else it.getInt(0), if (it.isNull(1)) null else it.getInt(1)) else null
        }
    }

    /**
     * Requests PAGE_SIZE (25) questions of the given page, and keeps only the response's pagesInfo
     * and data.
     */
    suspend fun loadQuestions(topicId: Int, page: Int): Result<PagingResponse<Any>> =
        api.fetchTopicsPage(topicId, page, PAGE_SIZE).map { PagingResponse(it.pagesInfo, it.data) }

    /** A refresh starts the topic's list again: its keys and its order go. */
    suspend fun removeRemoteKeys(topicId: Int) = io {
        db.execSQL("DELETE FROM community_topic_question_remote_keys WHERE topic_id = ?", arrayOf<Any>(topicId))
        db.execSQL("DELETE FROM community_topic_question_anchor WHERE topic_id = ?", arrayOf<Any>(topicId))
    }

    suspend fun upsertRemoteKeys(topicId: Int, keys: PageKeys) = io {
        // The arguments are typed Any? because either key may be null, which binds SQL NULL.
        db.execSQL(
            "INSERT OR REPLACE INTO community_topic_question_remote_keys (topic_id, previous_key, next_key) VALUES (?, ?, ?)",
            arrayOf<Any?>(topicId, keys.previousKey, keys.nextKey),
        )
    }

    /** Stores a page of questions after those the topic's list already holds. */
    suspend fun upsertQuestions(items: List<Any>) = io {
        for (question in items.map { it as GetCommunityQuestionsResponse }) {
            storeQuestion(database, question)
            // The position is the number of anchor rows the question's topic already has. It is
            // counted inside the same transaction, so it includes the rows just added: after a
            // first page of 25, the next page's first question gets position 25.
            val position = db.query("SELECT COUNT(*) FROM community_topic_question_anchor WHERE topic_id = ?", arrayOf<Any>(question.topicId))
                .use { it.moveToFirst(); it.getInt(0) }
            // page is always 0, so the list order rests on position_on_page alone. INSERT OR
            // IGNORE keeps an anchor row that already conflicts, and with it that row's earlier
            // position.
            db.execSQL(
                "INSERT OR IGNORE INTO community_topic_question_anchor (topic_id, question_id, page, position_on_page) VALUES (?, ?, 0, ?)",
                arrayOf<Any>(question.topicId, question.questionId, position),
            )
        }
    }

    /** The topic's stored questions in their list's order. */
    fun questionsPagingSource(topicId: Int): PagingSource<Int, Any> {
        // The query has one argument, the topic id, bound as a long.
        val query = RoomSQLiteQuery.acquire(
            "SELECT q.*, p.name AS topic_name, p.thumbnail AS topic_thumbnail, f.question_id IS NOT NULL AS is_followed " +
                "FROM community_topic_question_anchor a JOIN community_question q ON q.question_id = a.question_id AND q.topic_id = a.topic_id " +
                "LEFT JOIN community_topic_preview p ON p.topic_id = q.topic_id LEFT JOIN community_followed_question f ON f.question_id = q.question_id " +
                "WHERE a.topic_id = ? ORDER BY a.page, a.position_on_page",
            1,
        ).apply { bindLong(1, topicId.toLong()) }
        // The listed tables are the ones whose changes invalidate this paging source, which makes
        // it reload.
        return object : LimitOffsetPagingSource<Any>(
            query, database, "community_topic_question_anchor", "community_question", "community_topic_preview", "community_followed_question", "community_message",
        ) {
            override fun convertRows(cursor: android.database.Cursor): List<Any> = buildList {
                // Looks up the column index by name on each call and throws if the column is
                // missing.
                fun col(name: String) = cursor.getColumnIndexOrThrow(name)
                while (cursor.moveToNext()) {
                    add(
                        TopicQuestionRow(
                            CommunityQuestionEntity(
                                cursor.getInt(col("question_id")), cursor.getInt(col("topic_id")), cursor.getString(col("name")),
                                cursor.getString(col("image")), cursor.getString(col("thumbnail")), cursor.getInt(col("total_likes")),
                                cursor.getInt(col("total_comments")), cursor.getInt(col("is_liked")) != 0, cursor.getInt(col("is_new")) != 0,
                                col("most_popular_message_id").let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                            ),
                            cursor.getString(col("topic_name")).orEmpty(),
                            cursor.getString(col("topic_thumbnail")).orEmpty(),
                            cursor.getInt(col("is_followed")) != 0,
                            app.community2.readStoredMessage(database, col("most_popular_message_id").let { if (cursor.isNull(it)) null else cursor.getInt(it) }),
                        ),
                    )
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 25
    }
}

/** A stored question of a topic's list, with its topic's name and thumbnail and whether the user follows it. */
class TopicQuestionRow(val entity: CommunityQuestionEntity, val topicName: String, val topicThumbnail: String, val isFollowed: Boolean, val message: app.content2.Avatar? = null) {
    /**
     * The question id is wrapped as QuestionId, and message is null unless the row was built with
     * one.
     */
    fun toDomain(): CommunityQuestions = CommunityQuestions(
        entity.topicId, topicName, topicThumbnail, QuestionId(entity.questionId), entity.name, entity.image,
        entity.thumbnail, entity.totalLikes, entity.totalComments, entity.isLiked, isFollowed, entity.isNew, message,
    )
}

class CommunityTopicLocalSource(database: OnSkinDatabase) {
    val topicDao = CommunityTopicDao(database)
}

class CommunityTopicDao(private val database: OnSkinDatabase) {
    /** The stored topic, again whenever it changes; empty and loading while none is stored. */
    fun observeTopicPreview(topicId: Int): Flow<TopicPreview> =
        database.invalidationTracker.createFlow("community_topic_preview", "community_topic_details").map {
            // Runs again on every change the invalidation tracker reports for the two tables. A
            // NULL description from the left join becomes an empty string.
            database.openHelper.readableDatabase.query(
                "SELECT p.name, d.description, d.image FROM community_topic_preview p LEFT JOIN community_topic_details d ON d.topic_id = p.topic_id WHERE p.topic_id = ?",
                arrayOf<Any>(topicId),
            ).use { c ->
                if (c.moveToFirst()) TopicPreview(c.getString(0), c.getString(1).orEmpty(), c.getString(2), false) else TopicPreview("", "", null, true)
            }
        }
}

/** A topic as its page shows it. */
data class TopicPreview(val name: String, val description: String, val imageUrl: String?, val isLoading: Boolean) {
    fun toDomain(): TopicPreview = this
}
