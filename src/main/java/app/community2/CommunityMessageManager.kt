package app.community2

import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.community5.CommunityMessageEntity
import app.community5.LoadStatus
import app.community6.ChatAction
import app.community6.CommunityMessageUi
import app.community6.DislikeAction
import app.community6.LikeAction
import app.content2.Avatar
import app.content2.MessageId
import app.content2.MessageId2
import app.content2.QuestionId
import app.network.model.NetworkPagingResponse
import app.network3.CosmeticsRemoteSource
import app.network3.QuestionRepository
import app.data.storeQuestion
import app.serializers.GetCommunityMostPopularMessagesResponse
import app.serializers.PostCommunityAddMessageRequest
import app.user.UserAvatar
import com.cyridex.database.OnSkinDatabase
import domain.UserRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import androidx.room.RoomSQLiteQuery
import app.network.model.NetworkResponse
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import network.PagedUrlBuilder

/**
 * The community's messages: a question's discussion paged from the backend in the order the user
 * picks (v1/questions/{id}/messages/{mine|newest|popular}: the sort type is network.PagedUrlBuilder's kind, as
 * MessageType.toDestinationIcon gives it), the messages the user writes, kept in community_message while they are
 * published so that a failed one stays in the list with its retry (POST v1/questions/{id}, a reply POST
 * v1/messages/?id=), likes (POST / DELETE v1/messages/{id}) and reports of a message. The backend has no report
 * call: a reported message is marked deleted in community_message and no list shows it on this device.
 */
class CommunityMessageManager(
    client: HttpClient,
    database: OnSkinDatabase,
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val workManager: app.state5.UniqueWorkManager? = null,
) {
    val repository = CommunityMessageStore(client, database, dispatcher)

    private val remote = CosmeticsRemoteSource(client, 0)

    /**
     * The paging sources of the lists on show; a sent, failed, liked or reported message reloads them. Held weakly:
     * a list's pager holds its factory while the list is shown.
     */
    private val lists: MutableSet<InvalidatingPagingSourceFactory<Int, Avatar>> =
        java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(java.util.WeakHashMap()))

    fun getPagingMessages(questionId: QuestionId, sortType: Int): Flow<PagingData<Avatar>> {
        val factory = InvalidatingPagingSourceFactory { MessagePagingSource(repository, questionId.id, sortType) }
        lists += factory
        return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE), pagingSourceFactory = factory).flow
    }

    /** A message's thread: its replies, oldest first; the first page also stores the message itself. */
    fun getPagingReplies(parentId: MessageId): Flow<PagingData<Avatar>> {
        val factory = InvalidatingPagingSourceFactory { ReplyPagingSource(repository, parentId.id) }
        lists += factory
        return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE), pagingSourceFactory = factory).flow
    }

    /** Reloads the lists on show. */
    fun invalidate() = synchronized(lists) { lists.toList() }.forEach { it.invalidate() }

    /** Posts a message to the question; it shows at once as publishing and, on failure, with its retry. */
    suspend fun sendMessage(questionId: QuestionId, text: String, sortType: Int): Result<Unit> {
        val userId = userRepository.getCurrentUser()?.serverUserId?.value ?: 0
        val internalId = repository.insertUnsent(questionId.id, text, userId)
        invalidate()
        return publish(internalId)
    }

    /** Posts a reply to the message [parentId] (a thread). */
    suspend fun sendReply(parentId: MessageId, text: String): Result<Unit> {
        val userId = userRepository.getCurrentUser()?.serverUserId?.value ?: 0
        val internalId = repository.insertUnsent(parentId.id, text, userId, isReply = true)
        invalidate()
        return publish(internalId)
    }

    /** Sends again a message whose publishing failed, by its local id. */
    suspend fun retrySendMessage(internalId: Long): Result<Unit> {
        repository.setStatus(internalId, LoadStatus.PUBLISHING)
        invalidate()
        return publish(internalId)
    }

    suspend fun retrySend(internalId: Long): Result<Unit> = retrySendMessage(internalId)

    private suspend fun publish(internalId: Long): Result<Unit> {
        val unsent = repository.readUnsent(internalId) ?: return Result.success(Unit)
        val request = PostCommunityAddMessageRequest(unsent.text)
        val result = if (unsent.isReply) remote.addMessage(unsent.parentId, request) else remote.addAnswer(unsent.parentId, request)
        result
            .onSuccess { repository.setPublished(internalId, it); enqueueStatusUpdate(unsent.parentId, it.messageId) }
            .onFailure { repository.setStatus(internalId, LoadStatus.ERROR) }
        invalidate()
        return result.map { }
    }

    /** Worker 59 takes the server's copy of the posted message into its row (the first commit's extras for it). */
    private fun enqueueStatusUpdate(parentId: Int, serverId: Int) {
        val input = workrequest.WorkRequests.delegatingDataWith(com.cyridex.cosmetics.worker.cases.UpdateCommunityMessageStatusAfterAddedWorker::class) {
            putInt("COMMUNITY_PARENT_ID", parentId)
            putInt("COMMUNITY_SERVER_MESSAGE_ID", serverId)
        }
        workManager?.enqueueUnique(
            "UpdateCommunityMessageStatusAfterAddedWorker_$serverId",
            androidx.work.OneTimeWorkRequest.Builder(com.cyridex.cosmetics.worker.DelegatingWorker::class.java).setInputData(input).build(),
        )
    }

    /** A like (POST v1/messages/{id}) or its taking back (DELETE) on a message, by its server id. */
    suspend fun toggleLikeMessage(action: ChatAction): Result<Unit> {
        val result = when (action) {
            is LikeAction -> remote.markMessageRead(action.targetId)
            is DislikeAction -> remote.fetchMessages(action.targetId)
            else -> return Result.success(Unit)
        }
        if (result.isSuccess) invalidate()
        return result
    }

    /** Likes the message, or takes the like back when the user already liked it. */
    suspend fun likeMessage(message: CommunityMessageUi): Result<Unit> {
        val serverId = message.messageId.messageId?.id ?: return Result.success(Unit)
        return toggleLikeMessage(if (message.like.isLiked) DislikeAction(serverId) else LikeAction(serverId))
    }

    /** Hides a reported message from this device's lists. */
    suspend fun reportMessage(message: CommunityMessageUi): Result<Unit> {
        val serverId = message.messageId.messageId?.id ?: return Result.success(Unit)
        repository.markDeleted(serverId)
        invalidate()
        return Result.success(Unit)
    }

    companion object {
        /** A page of 25, as the first commit's discussion and thread pagers (PageConfig(25, 25)) ask for. */
        const val PAGE_SIZE = 25
    }
}

/**
 * One list of a question's discussion: its first page starts with the user's messages still being published or
 * failed, then the backend's pages (counted from 0), less the messages reported on this device.
 */
class MessagePagingSource(
    private val repository: CommunityMessageStore,
    private val questionId: Int,
    private val sortType: Int,
) : PagingSource<Int, Avatar>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Avatar> {
        val page = params.key ?: 0
        return try {
            val response = repository.client.get("v1/questions/") { url(PagedUrlBuilder(questionId, page, params.loadSize, sortType)) }
            if (!response.status.isSuccess()) return LoadResult.Error(IllegalStateException("messages: HTTP ${response.status.value}"))
            val body = response.body<NetworkPagingResponse<GetCommunityMostPopularMessagesResponse>>()
            val hidden = repository.deletedIds()
            val fetched = body.data.filter { it.messageId !in hidden }.map { repository.store(it, null) }
            if (page == 0) repository.refreshQuestion(questionId)
            val unsent = if (page == 0) repository.unsentOf(questionId) else emptyList()
            val next = if (page + 1 < body.pagesInfo.totalPages) page + 1 else null
            LoadResult.Page(unsent + fetched, if (page == 0) null else page - 1, next)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Avatar>): Int? = null
}

/**
 * One thread: GET v1/messages/{id} keeps the message answered (the thread's head, which the thread screen reads from
 * community_message), then its replies (v1/messages/{id}/replies) and, first, the user's replies not yet published
 * (on top, as the first commit's upsertThreadMessageAnchor places a new reply: page -1, above the others).
 */
class ReplyPagingSource(
    private val repository: CommunityMessageStore,
    private val parentId: Int,
) : PagingSource<Int, Avatar>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Avatar> {
        val page = params.key ?: 0
        return try {
            if (page == 0) {
                val head = repository.client.get("v1/messages/") { url { appendPathSegments(parentId.toString()) } }
                if (head.status.isSuccess()) repository.store(head.body<NetworkResponse<GetCommunityMostPopularMessagesResponse>>().data, null)
            }
            val response = repository.client.get("v1/messages/") { url(PagedUrlBuilder(parentId, page, params.loadSize, 0)) }
            if (!response.status.isSuccess()) return LoadResult.Error(IllegalStateException("replies: HTTP ${response.status.value}"))
            val body = response.body<NetworkPagingResponse<GetCommunityMostPopularMessagesResponse>>()
            val hidden = repository.deletedIds()
            val fetched = body.data.filter { it.messageId !in hidden }.map { repository.store(it, parentId) }
            val unsent = if (page == 0) repository.unsentOf(parentId, replies = true) else emptyList()
            val next = if (page + 1 < body.pagesInfo.totalPages) page + 1 else null
            LoadResult.Page(unsent + fetched, if (page == 0) null else page - 1, next)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Avatar>): Int? = null
}

/** What the message manager keeps in community_message (OnSkinDatabase), on its io dispatcher. */
class CommunityMessageStore(
    val client: HttpClient,
    val database: OnSkinDatabase,
    val dispatcher: CoroutineDispatcher,
) {
    /** A message not yet published: the question or message it answers and its text. */
    class Unsent(val parentId: Int, val text: String, val isReply: Boolean)

    private val db get() = database.openHelper.writableDatabase

    private fun write(block: () -> Unit) = database.runInTransaction(block)

    /** Keeps the question's copy from GET v1/questions/{id}; the discussion's header reads it (a failure keeps the stored one). */
    suspend fun refreshQuestion(questionId: Int) {
        QuestionRepository(client).fetchQuestionHistory(questionId).onSuccess { found ->
            withContext(dispatcher) { found.firstOrNull()?.let { storeQuestion(database, it) } }
            database.invalidationTracker.refreshAsync()
        }
    }

    suspend fun insertUnsent(parentId: Int, text: String, userId: Int, isReply: Boolean = false): Long = withContext(dispatcher) {
        var id = 0L
        write {
            db.execSQL(
                "INSERT INTO community_message (server_message_id, parent_id, text, user_id, user_avatar, total_likes, total_replies, status, is_deleted, is_liked, published_at) VALUES (NULL, ?, ?, ?, '0', 0, 0, ?, 0, 0, ?)",
                arrayOf<Any>(parentId, text, userId, LoadStatus.PUBLISHING.name, OffsetDateTime.now().toString()),
            )
            id = db.query("SELECT last_insert_rowid()").use { it.moveToFirst(); it.getLong(0) }
            // A reply is told from a question's message by its thread anchor (the message it answers).
            if (isReply) {
                db.execSQL(
                    "INSERT INTO community_thread_message_anchor (internal_thread_message_id, server_discussion_message_id, server_thread_message_id, page, position_on_page) VALUES (?, ?, NULL, 0, 0)",
                    arrayOf<Any>(id, parentId),
                )
            }
        }
        id
    }

    suspend fun readUnsent(internalId: Long): Unsent? = withContext(dispatcher) {
        db.query(
            "SELECT parent_id, text, EXISTS (SELECT 1 FROM community_thread_message_anchor WHERE internal_thread_message_id = internal_message_id) FROM community_message WHERE internal_message_id = ? AND server_message_id IS NULL",
            arrayOf<Any>(internalId),
        ).use {
            if (it.moveToFirst()) Unsent(it.getInt(0), it.getString(1), it.getInt(2) != 0) else null
        }
    }

    suspend fun setStatus(internalId: Long, status: LoadStatus) = withContext(dispatcher) {
        write { db.execSQL("UPDATE community_message SET status = ? WHERE internal_message_id = ?", arrayOf<Any>(status.name, internalId)) }
    }

    /** The published message takes its server id; a copy the lists stored before it gives way. */
    suspend fun setPublished(internalId: Long, message: GetCommunityMostPopularMessagesResponse) = withContext(dispatcher) {
        write {
            db.execSQL("DELETE FROM community_message WHERE server_message_id = ?", arrayOf<Any>(message.messageId))
            db.execSQL(
                "UPDATE community_message SET server_message_id = ?, status = ?, published_at = ? WHERE internal_message_id = ?",
                arrayOf<Any>(message.messageId, LoadStatus.PUBLISHED.name, (message.publishedAt ?: message.createdAt).toString(), internalId),
            )
            db.execSQL("UPDATE community_thread_message_anchor SET server_thread_message_id = ? WHERE internal_thread_message_id = ?", arrayOf<Any>(message.messageId, internalId))
        }
    }

    suspend fun markDeleted(serverId: Int) = withContext(dispatcher) {
        write { db.execSQL("UPDATE community_message SET is_deleted = 1 WHERE server_message_id = ?", arrayOf<Any>(serverId)) }
    }

    suspend fun deletedIds(): Set<Int> = withContext(dispatcher) {
        db.query("SELECT server_message_id FROM community_message WHERE is_deleted = 1 AND server_message_id IS NOT NULL").use {
            buildSet { while (it.moveToNext()) add(it.getInt(0)) }
        }
    }

    /** The question's (or, with [replies], the message's) messages still being published or failed, newest first. */
    suspend fun unsentOf(parentId: Int, replies: Boolean = false): List<Avatar> = withContext(dispatcher) {
        db.query(
            "SELECT * FROM community_message m WHERE server_message_id IS NULL AND parent_id = ? AND EXISTS (SELECT 1 FROM community_thread_message_anchor a WHERE a.internal_thread_message_id = m.internal_message_id) = ? ORDER BY internal_message_id DESC",
            arrayOf<Any>(parentId, if (replies) 1 else 0),
        ).use { c ->
            buildList { while (c.moveToNext()) add(readCommunityMessage(c).toAvatar(if (replies) MessageId(parentId) else null)) }
        }
    }

    /** Where the thread screen reads a stored message. */
    val localSource = CommunityMessageLocalSource(CommunityMessageReader(database))

    /** Stores (or refreshes) a message the backend sent, keeping its local id, and gives it as the app holds it. */
    suspend fun store(message: GetCommunityMostPopularMessagesResponse, parentId: Int?): Avatar = withContext(dispatcher) {
        write { storeMessage(db, message, parentId) }
        db.query("SELECT * FROM community_message WHERE server_message_id = ?", arrayOf<Any>(message.messageId)).use { c ->
            c.moveToFirst()
            readCommunityMessage(c).toAvatar(parentId?.let(::MessageId))
        }
    }
}

/**
 * Worker 59's community.CommunityMessageRepository, made for one run from its input: the message the discussion posted
 * (COMMUNITY_SERVER_MESSAGE_ID) takes the server's copy (GET v1/messages/{id}) into its community_message row.
 */
class PostedMessageRepository(private val store: CommunityMessageStore, input: androidx.work.Data) : community.CommunityMessageRepository {
    private val serverId = input.getInt("COMMUNITY_SERVER_MESSAGE_ID", -1)

    override val localDataSource: Any get() = store.localSource

    /** The posted message's local id, or null when no row holds it. */
    override suspend fun getUnprocessedSentMessageId(): Long? = withContext(store.dispatcher) {
        store.database.openHelper.readableDatabase.query("SELECT internal_message_id FROM community_message WHERE server_message_id = ?", arrayOf<Any>(serverId))
            .use { if (it.moveToFirst()) it.getLong(0) else null }
    }

    /** The server's copy stored in the message's row; null when the backend does not give it. */
    override suspend fun setMessageInGameProcessed(messageId: Long): Any? = runCatching {
        val response = store.client.get("v1/messages/") { url { appendPathSegments(serverId.toString()) } }
        if (response.status.isSuccess()) store.store(response.body<NetworkResponse<GetCommunityMostPopularMessagesResponse>>().data, null) else null
    }.getOrNull()
}

/** Writes (or refreshes) a message the backend sent into community_message, keeping its local id. */
fun storeMessage(db: androidx.sqlite.db.SupportSQLiteDatabase, message: GetCommunityMostPopularMessagesResponse, parentId: Int?) {
    val published = (message.publishedAt ?: message.createdAt).toString()
    db.execSQL(
        "UPDATE community_message SET text = ?, user_id = ?, user_avatar = ?, total_likes = ?, total_replies = ?, is_liked = ?, published_at = ? WHERE server_message_id = ?",
        arrayOf<Any>(message.text, message.userId, message.userAvatar, message.totalLikes, message.totalReplies, if (message.isLiked) 1 else 0, published, message.messageId),
    )
    db.execSQL(
        "INSERT OR IGNORE INTO community_message (server_message_id, parent_id, text, user_id, user_avatar, total_likes, total_replies, status, is_deleted, is_liked, published_at) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?)",
        arrayOf<Any>(message.messageId, parentId ?: 0, message.text, message.userId, message.userAvatar, message.totalLikes, message.totalReplies, LoadStatus.PUBLISHED.name, if (message.isLiked) 1 else 0, published),
    )
}

/** The stored message of server id [serverId] as the app holds it, or null (a question's most popular message). */
fun readStoredMessage(database: OnSkinDatabase, serverId: Int?): Avatar? = serverId?.let {
    database.openHelper.readableDatabase.query("SELECT * FROM community_message WHERE server_message_id = ?", arrayOf<Any>(it))
        .use { c -> if (c.moveToFirst()) readCommunityMessage(c).toAvatar(null) else null }
}

class CommunityMessageLocalSource(val dao: CommunityMessageReader)

class CommunityMessageReader(val database: OnSkinDatabase) {
    /** The row [query] selects from community_message, or null. */
    fun readMessage(query: RoomSQLiteQuery): CommunityMessageEntity? =
        database.query(query).use { if (it.moveToFirst()) readCommunityMessage(it) else null }
}

/** The community_message row under the cursor. */
fun readCommunityMessage(c: android.database.Cursor): CommunityMessageEntity {
    fun col(name: String) = c.getColumnIndexOrThrow(name)
    return CommunityMessageEntity(
        c.getLong(col("internal_message_id")),
        col("server_message_id").let { if (c.isNull(it)) null else c.getInt(it) },
        c.getInt(col("parent_id")),
        c.getString(col("text")),
        c.getInt(col("user_id")),
        c.getString(col("user_avatar")),
        c.getInt(col("total_likes")),
        c.getInt(col("total_replies")),
        LoadStatus.valueOf(c.getString(col("status"))),
        c.getInt(col("is_deleted")) != 0,
        c.getInt(col("is_liked")) != 0,
        OffsetDateTime.parse(c.getString(col("published_at"))),
    )
}

/** The stored message as the app holds it; [parentId] is the message it answers (null for a question's own). */
fun CommunityMessageEntity.toAvatar(parentId: MessageId?): Avatar = Avatar(
    MessageId2(internalMessageId, serverMessageId?.let(::MessageId)),
    parentId,
    text,
    userId,
    UserAvatar.fromId(userAvatar.toIntOrNull() ?: 0),
    totalLikes,
    totalReplies,
    isLiked,
    isDeleted,
    status,
    publishedAt,
)
