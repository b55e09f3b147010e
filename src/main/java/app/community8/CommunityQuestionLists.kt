package app.community8

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import app.community5.CommunityQuestionEntity
import app.content2.CommunityQuestions
import app.coroutine.step.TopicQuestionRow
import app.data.storeQuestion
import app.network.model.PagingResponse
import app.network3.QuestionRepository
import app.serial.GetCommunityQuestionsResponse
import com.cyridex.database.OnSkinDatabase
import community.paging.CommunityRemoteMediator
import community.paging.PageKeys
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import remotekeys.RemoteKeys

/**
 * The community tab's popular and saved question lists, paged from the community API through
 * community/paging's [CommunityRemoteMediator] into OnSkinDatabase: the questions in community_question (with their
 * topic's preview and the follow flag, as storeQuestion keeps them), their order in the list's anchor table and each
 * question's page keys in the list's remote-keys table.
 */
class CommunityQuestionLists(client: HttpClient, private val database: OnSkinDatabase, val dispatcher: CoroutineDispatcher) {

    /**
     * A list, its request and its tables: the popular questions, most liked first (GET v1/questions/?type=2), and the
     * saved ones, those the user follows (GET v1/questions/?status=1).
     */
    enum class Kind(val anchorTable: String, val keysTable: String, val keyColumn: String) {
        POPULAR("community_popular_question_anchor", "community_popular_question_remote_keys", "id"),
        SAVED("community_saved_question_anchor", "community_saved_question_remote_keys", "question_id"),
    }

    private val api = QuestionRepository(client)

    private val db get() = database.openHelper.writableDatabase

    /** The list's questions as the app holds them, loaded from the API as the list is scrolled. */
    @OptIn(ExperimentalPagingApi::class)
    fun questions(kind: Kind): Flow<PagingData<CommunityQuestions>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = PAGE_SIZE),
        remoteMediator = CommunityRemoteMediator(
            { lastKeys(kind) },
            { page, _ -> load(kind, page) },
            { refresh, page, prevKey, nextKey, items -> store(kind, refresh, page, prevKey, nextKey, items) },
        ),
        pagingSourceFactory = { pagingSource(kind) },
    ).flow.map { data -> data.map { (it as TopicQuestionRow).toDomain() } }.flowOn(dispatcher)

    suspend fun load(kind: Kind, page: Int): Result<PagingResponse<Any>> = when (kind) {
        Kind.POPULAR -> api.fetchQuestionsPageByType(POPULAR_TYPE, page)
        Kind.SAVED -> api.fetchQuestionsPageByStatus(FOLLOWED_STATUS, page)
    }.map { PagingResponse(it.pagesInfo, it.data) }

    /** The keys of the list's last stored question: where an append goes on; null when nothing is stored. */
    suspend fun lastKeys(kind: Kind): RemoteKeys? = io {
        db.query(
            "SELECT k.previous_key, k.next_key FROM ${kind.anchorTable} a JOIN ${kind.keysTable} k ON k.${kind.keyColumn} = a.question_id " +
                "ORDER BY a.page DESC, a.position_on_page DESC LIMIT 1",
        ).use { if (it.moveToFirst()) PageKeys(if (it.isNull(0)) null else it.getInt(0), if (it.isNull(1)) null else it.getInt(1)) else null }
    }

    /** Keeps a loaded page: a refresh starts the list again; each question gets its place on the page and its keys. */
    suspend fun store(kind: Kind, refresh: Boolean, page: Int, prevKey: Int?, nextKey: Int?, items: List<Any>) = io {
        if (refresh) {
            db.execSQL("DELETE FROM ${kind.anchorTable}")
            db.execSQL("DELETE FROM ${kind.keysTable}")
        }
        items.forEachIndexed { position, item ->
            val question = item as GetCommunityQuestionsResponse
            storeQuestion(database, question)
            db.execSQL(
                "INSERT OR REPLACE INTO ${kind.anchorTable} (question_id, page, position_on_page) VALUES (?, ?, ?)",
                arrayOf<Any>(question.questionId, page, position),
            )
            db.execSQL(
                "INSERT OR REPLACE INTO ${kind.keysTable} (${kind.keyColumn}, previous_key, next_key) VALUES (?, ?, ?)",
                arrayOf<Any?>(question.questionId, prevKey, nextKey),
            )
        }
    }

    /** The list's stored questions in its order, with their topic and whether the user follows them. */
    fun pagingSource(kind: Kind): PagingSource<Int, Any> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT q.*, p.name AS topic_name, p.thumbnail AS topic_thumbnail, f.question_id IS NOT NULL AS is_followed " +
                "FROM ${kind.anchorTable} a JOIN community_question q ON q.question_id = a.question_id " +
                "LEFT JOIN community_topic_preview p ON p.topic_id = q.topic_id LEFT JOIN community_followed_question f ON f.question_id = q.question_id " +
                "GROUP BY a.question_id ORDER BY a.page, a.position_on_page",
            0,
        )
        return object : LimitOffsetPagingSource<Any>(
            query, database, kind.anchorTable, "community_question", "community_topic_preview", "community_followed_question", "community_message",
        ) {
            override fun convertRows(cursor: android.database.Cursor): List<Any> = cursor.use { buildList {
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
            } }
        }
    }

    private suspend fun <T> io(block: () -> T): T = withContext(dispatcher) { database.runInTransaction<T>(block) }

    companion object {
        const val PAGE_SIZE = 25

        /** The questions' order by likes (the backend's type filter: 1 newest first, 2 most liked first). */
        const val POPULAR_TYPE = 2

        /** The questions the user follows (the backend's status filter). */
        const val FOLLOWED_STATUS = 1
    }
}
