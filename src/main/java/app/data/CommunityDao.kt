/*
 * Loads and saves community questions, messages, followed questions, topics and message anchors in
 * a SQLite database. Each relation loader takes a LongKeyMap whose keys are the ids to fetch. It
 * runs one `IN (...)` query with a bound argument per key and replaces each matching key's value
 * with an entity built from the row. Composite loaders first gather related ids from their own
 * rows into fresh maps, fill those maps through the simpler loaders, then rewind the cursor and
 * assemble nested entities. The suspend methods build a query or callable and hand it to
 * DbCoroutines, and the adapters built at construction are reachable through this instance by the
 * callables it passes itself to.
 */
package app.data

import android.database.Cursor
import android.os.CancellationSignal
import async.DbCoroutines
import collection.LongKeyMap
import columns.CursorColumns
import com.cyridex.database.OnSkinDatabase
import datetime.TimestampFormatter
import dbutil.DbUtil
import app.community5.CommunityFollowedQuestionEntity
import app.community5.CommunityMessageEntity
import app.community5.CommunityQuestionEntity
import app.community.entity.CommunityFollowedQuestionFullEntity
import app.community.entity.CommunityQuestionFullEntity
import app.community.entity.CommunityQuestionWithTopicAndMessageEntity
import sql.PlaceholderWriter
import storage.BaseDatabase
import storage.SqlQuery
import app.sync.DaoCallable
import app.sync.EncodingHelper
import app.sync.SourceAdapter
import tasks.CancellationHelper
import text.TextBuilder
import topic.CommunityTopicDetailsEntity
import topic.Topic
import app.ui.common.ComposeUtils
import dbquery.QueryFactory
import java.time.OffsetDateTime
import java.util.TreeMap

/**
 * Every field is built eagerly from the one database passed in, so an instance is fully wired as
 * soon as it is constructed.
 */
class CommunityDao(
    database: OnSkinDatabase,
) {

    /**
     * One formatter instance is shared by all three message loaders and every row they read,
     * turning the stored `published_at` text into an OffsetDateTime.
     */
    val cachedDateFormatter = TimestampFormatter(0)

    val ioBoundCallableLikeUnmappedApi = SourceAdapter(8)

    /**
     * Kept as a plain field (no getter) holding the constructor's database. Every query and
     * DbCoroutines call in this class receives this same object.
     */
    @JvmField
    val database: h7.t_2 = database

    /**
     * Unlike the plain insert adapters, the converting adapters receive this DAO as well as the
     * database.
     */
    val convertingInsertAdapter0 = ConvertingInsertAdapter(this, database, 0)

    val convertingInsertAdapter2 = ConvertingInsertAdapter(this, database, 2)

    /** The community_message insert (convertingInsertAdapter2) as DaoCallable's saveMessage step reads it. */
    @JvmField
    val followedQuestionsLoader = convertingInsertAdapter2

    /**
     * The only insert adapter here that is not paired with an update adapter.
     */
    val insertAdapter18 = InsertStatementAdapter(database, 18)

    /**
     * Each provider is bound to the shared database and distinguished only by its integer
     * selector. The selectors shown run from 2 to 11.
     */
    val statement6 = DeleteQueryProvider(database, 6)
    val statement7 = DeleteQueryProvider(database, 7)
    val statement8 = DeleteQueryProvider(database, 8)
    val statement9 = DeleteQueryProvider(database, 9)
    val statement10 = DeleteQueryProvider(database, 10)
    val statement11 = DeleteQueryProvider(database, 11)
    val statement2 = DeleteQueryProvider(database, 2)
    val statement3 = DeleteQueryProvider(database, 3)
    val statement4 = DeleteQueryProvider(database, 4)
    val statement5 = DeleteQueryProvider(database, 5)

    // Each upsert adapter pairs an insert adapter with the matching update adapter
    val upsertAdapter6 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 6),
        StatementUpdateAdapter(database, 6)
    )
    val upsertAdapter7 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 7),
        StatementUpdateAdapter(database, 7)
    )
    val upsertAdapter8 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 8),
        StatementUpdateAdapter(database, 8)
    )
    /**
     * Both halves here are converting adapters that receive this DAO. Their selectors (1 for
     * insert, 0 for update) are numbered separately from the plain adapters' selectors.
     */
    val convertingUpsertAdapter = UpsertStatementAdapter(
        ConvertingInsertAdapter(this, database, 1),
        ConvertingUpdateAdapter(this, database, 0)
    )
    val upsertAdapter9 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 9),
        StatementUpdateAdapter(database, 9)
    )
    val upsertAdapter10 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 10),
        StatementUpdateAdapter(database, 10)
    )
    val upsertAdapter11 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 11),
        StatementUpdateAdapter(database, 11)
    )
    val upsertAdapter12 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 12),
        StatementUpdateAdapter(database, 12)
    )
    val upsertAdapter13 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 13),
        StatementUpdateAdapter(database, 13)
    )
    val upsertAdapter14 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 14),
        StatementUpdateAdapter(database, 14)
    )
    val upsertAdapter15 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 15),
        StatementUpdateAdapter(database, 15)
    )
    val upsertAdapter16 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 16),
        StatementUpdateAdapter(database, 16)
    )
    val upsertAdapter17 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 17),
        StatementUpdateAdapter(database, 17)
    )
    /**
     * From here on the insert and update selectors are separate sequences that differ by one (19
     * with 18, up to 22 with 21). Renumbering one side does not imply renumbering the other.
     */
    val upsertAdapter19 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 19),
        StatementUpdateAdapter(database, 18)
    )
    val upsertAdapter20 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 20),
        StatementUpdateAdapter(database, 19)
    )
    val upsertAdapter21 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 21),
        StatementUpdateAdapter(database, 20)
    )
    val upsertAdapter22 = UpsertStatementAdapter(
        InsertStatementAdapter(database, 22),
        StatementUpdateAdapter(database, 21)
    )

    /**
     * Fills each requested key with a CommunityFollowedQuestionEntity if that question id has a
     * row in `community_followed_question`. Keys with no row keep their existing value, which is
     * null when the caller seeded the map with null, so a null result means "not followed".
     */
    fun loadFollowedQuestions(keySet: LongKeyMap<CommunityFollowedQuestionEntity?>) {
        // An empty map returns before any SQL is built, so a query with an empty `IN ()` list is
        // never produced.
        if (keySet.isEmpty()) {
            return
        }
        // SQLite limits the number of bound variables, so large key sets are fetched in chunks
        if (keySet.size() > 999) {
            // The boundary is strict: 999 keys still go through the single query below, while 1000
            // go to the chunker. The handler is built with this DAO and a selector, and the return
            // keeps the oversized query from running afterwards.
            ComposeUtils.forEachChunkedLongMap(keySet, false, ProductActionHandler(this, 0))
            return
        }
        val builder: StringBuilder =
            TextBuilder.newBuilder("SELECT `question_id` FROM `community_followed_question` WHERE `question_id` IN (")
        val keyCount: Int = keySet.size()
        // Writes one placeholder per key, so the placeholder count equals the bindLong calls
        // below.
        PlaceholderWriter.appendPlaceholders(keyCount, builder)
        val sql: String = builder.append(")").toString()
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        // The argument count given here must match the number of values bound next, which is one
        // per map key.
        val query: SqlQuery = QueryFactory.acquire(keyCount, sql)
        // SQL arguments are numbered from 1 while map positions start at 0, so the key at position
        // 0 binds as argument 1 and the key at position n binds as argument n+1.
        var argIndex = 1
        for (index in 0 until keySet.size()) {
            query.bindLong(argIndex, keySet.keyAt(index))
            argIndex++
        }
        // The leaf loaders pass false as the last argument. The composite loaders (question and
        // followed-details) pass true.
        val cursor: Cursor = DbUtil.query(database, query, false)
        try {
            val columnIndex: Int = CursorColumns.getColumnIndex(cursor, "question_id")
            // If the key column is missing from the result, the method returns with the map
            // unchanged. The finally block still closes the cursor.
            if (columnIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key: Long = cursor.getLong(columnIndex)
                // Rows whose key was not requested are skipped. LongKeyMap.put takes the value
                // first and the key second.
                if (keySet.containsKey(key)) {
                    // Column 0 is `question_id`, the same column as the key, so the entity is
                    // built from the key value itself.
                    val questionId: Int = cursor.getInt(0)
                    keySet.put(CommunityFollowedQuestionEntity(questionId), key)
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Like loadFollowedQuestions, but each hit carries its full question, with its topic and
     * message, loaded through loadQuestionsWithTopics. This is the deepest nesting in the class:
     * followed details, then questions with topics, then topic previews and messages by parent.
     */
    fun loadFollowedQuestionDetails(keySet: LongKeyMap<CommunityFollowedQuestionFullEntity?>) {
        if (keySet.isEmpty()) {
            return
        }
        if (keySet.size() > 999) {
            ComposeUtils.forEachChunkedLongMap(keySet, false, ProductActionHandler(this, 6))
            return
        }
        val builder: StringBuilder =
            TextBuilder.newBuilder("SELECT `question_id` FROM `community_followed_question` WHERE `question_id` IN (")
        val keyCount: Int = keySet.size()
        PlaceholderWriter.appendPlaceholders(keyCount, builder)
        val sql: String = builder.append(")").toString()
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val query: SqlQuery = QueryFactory.acquire(keyCount, sql)
        var argIndex = 1
        for (index in 0 until keySet.size()) {
            query.bindLong(argIndex, keySet.keyAt(index))
            argIndex++
        }
        val cursor: Cursor = DbUtil.query(database, query, true)
        try {
            val columnIndex: Int = CursorColumns.getColumnIndex(cursor, "question_id")
            if (columnIndex == -1) {
                return
            }
            // Seeded with a null value per selected question id, so loadQuestionsWithTopics knows
            // which ids to fill.
            val questionMap = LongKeyMap<CommunityQuestionWithTopicAndMessageEntity?>(null)
            while (cursor.moveToNext()) {
                questionMap.put(null, cursor.getLong(0))
            }
            // The first pass left the cursor after the last row. Moving it back to -1 lets the
            // second loop's first moveToNext land on row 0; without this the second loop would see
            // no rows.
            cursor.moveToPosition(-1)
            loadQuestionsWithTopics(questionMap)
            while (cursor.moveToNext()) {
                val key: Long = cursor.getLong(columnIndex)
                if (keySet.containsKey(key)) {
                    val questionId: Int = cursor.getInt(0)
                    val follow = CommunityFollowedQuestionEntity(questionId)
                    val question: CommunityQuestionWithTopicAndMessageEntity? =
                        questionMap.get(cursor.getLong(0))
                    // The `!!` throws NullPointerException when a followed id has no matching
                    // `community_question` row, because its questionMap value is still the seeded
                    // null.
                    keySet.put(CommunityFollowedQuestionFullEntity(follow, question!!), key)
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Matches on `server_message_id`, the only message key column here that can be NULL. Rows with
     * a NULL key are skipped, because LongKeyMap keys are primitive longs and cannot represent
     * null.
     */
    fun loadMessagesByServerId(keySet: LongKeyMap<CommunityMessageEntity?>) {
        if (keySet.isEmpty()) {
            return
        }
        if (keySet.size() > 999) {
            ComposeUtils.forEachChunkedLongMap(keySet, false, ProductActionHandler(this, 1))
            return
        }
        val builder: StringBuilder =
            TextBuilder.newBuilder("SELECT `internal_message_id`,`server_message_id`,`parent_id`,`text`,`user_id`,`user_avatar`,`total_likes`,`total_replies`,`status`,`is_deleted`,`is_liked`,`published_at` FROM `community_message` WHERE `server_message_id` IN (")
        val keyCount: Int = keySet.size()
        PlaceholderWriter.appendPlaceholders(keyCount, builder)
        val sql: String = builder.append(")").toString()
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val query: SqlQuery = QueryFactory.acquire(keyCount, sql)
        var argIndex = 1
        for (index in 0 until keySet.size()) {
            query.bindLong(argIndex, keySet.keyAt(index))
            argIndex++
        }
        val cursor: Cursor = DbUtil.query(database, query, false)
        try {
            val columnIndex: Int = CursorColumns.getColumnIndex(cursor, "server_message_id")
            if (columnIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val isKeyNull: Boolean = cursor.isNull(columnIndex)
                // Declared before the branch so it stays null when column 1 is NULL and is passed
                // as null to the entity.
                var serverMessageId: Int? = null
                val key: Long?
                if (isKeyNull) {
                    key = null
                } else {
                    key = cursor.getLong(columnIndex)
                }
                // Both checks are needed: the null check drops NULL-keyed rows, and containsKey
                // drops ids that were not requested.
                if (key != null && keySet.containsKey(key)) {
                    val internalMessageId: Long = cursor.getLong(0)
                    if (!cursor.isNull(1)) {
                        serverMessageId = cursor.getInt(1)
                    }
                    val parentId: Int = cursor.getInt(2)
                    val text: String = cursor.getString(3)
                    val userId: Int = cursor.getInt(4)
                    val userAvatar: String = cursor.getString(5)
                    val totalLikes: Int = cursor.getInt(6)
                    val totalReplies: Int = cursor.getInt(7)
                    // The status is stored as text and converted by EncodingHelper.
                    val status = EncodingHelper.parseStatus(cursor.getString(8))
                    // The booleans are stored as integers, so any non-zero value reads as true.
                    // For example, 0 gives false and 1 gives true.
                    val isDeleted: Boolean = cursor.getInt(9) != 0
                    val isLiked: Boolean = cursor.getInt(10) != 0
                    val publishedAtText: String = cursor.getString(11)
                    val publishedAt: OffsetDateTime = cachedDateFormatter.parseTime(publishedAtText)
                    keySet.put(
                        CommunityMessageEntity(
                            internalMessageId,
                            serverMessageId,
                            parentId,
                            text,
                            userId,
                            userAvatar,
                            totalLikes,
                            totalReplies,
                            status,
                            isDeleted,
                            isLiked,
                            publishedAt
                        ),
                        key
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Matches on `parent_id`. loadQuestionsWithTopics calls this with question ids as keys, so it
     * finds messages whose parent is that question. The map holds one value per key, so only one
     * of several messages that share a parent can remain.
     */
    fun loadMessagesByParentId(keySet: LongKeyMap<CommunityMessageEntity?>) {
        if (keySet.isEmpty()) {
            return
        }
        if (keySet.size() > 999) {
            ComposeUtils.forEachChunkedLongMap(keySet, false, ProductActionHandler(this, 4))
            return
        }
        val builder: StringBuilder =
            TextBuilder.newBuilder("SELECT `internal_message_id`,`server_message_id`,`parent_id`,`text`,`user_id`,`user_avatar`,`total_likes`,`total_replies`,`status`,`is_deleted`,`is_liked`,`published_at` FROM `community_message` WHERE `parent_id` IN (")
        val keyCount: Int = keySet.size()
        PlaceholderWriter.appendPlaceholders(keyCount, builder)
        val sql: String = builder.append(")").toString()
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val query: SqlQuery = QueryFactory.acquire(keyCount, sql)
        var argIndex = 1
        for (index in 0 until keySet.size()) {
            query.bindLong(argIndex, keySet.keyAt(index))
            argIndex++
        }
        val cursor: Cursor = DbUtil.query(database, query, false)
        try {
            val columnIndex: Int = CursorColumns.getColumnIndex(cursor, "parent_id")
            if (columnIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key: Long = cursor.getLong(columnIndex)
                if (keySet.containsKey(key)) {
                    val internalMessageId: Long = cursor.getLong(0)
                    // Column 1 can be NULL, so it becomes a nullable Int instead of the 0 that
                    // getInt would return.
                    val serverMessageId: Int? = if (cursor.isNull(1)) null else cursor.getInt(1)
                    val parentId: Int = cursor.getInt(2)
                    val text: String = cursor.getString(3)
                    val userId: Int = cursor.getInt(4)
                    val userAvatar: String = cursor.getString(5)
                    val totalLikes: Int = cursor.getInt(6)
                    val totalReplies: Int = cursor.getInt(7)
                    val status = EncodingHelper.parseStatus(cursor.getString(8))
                    val isDeleted: Boolean = cursor.getInt(9) != 0
                    val isLiked: Boolean = cursor.getInt(10) != 0
                    val publishedAtText: String = cursor.getString(11)
                    val publishedAt: OffsetDateTime = cachedDateFormatter.parseTime(publishedAtText)
                    keySet.put(
                        CommunityMessageEntity(
                            internalMessageId,
                            serverMessageId,
                            parentId,
                            text,
                            userId,
                            userAvatar,
                            totalLikes,
                            totalReplies,
                            status,
                            isDeleted,
                            isLiked,
                            publishedAt
                        ),
                        key
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Keyed by `internal_message_id`. Column 0 is that same id, so the entity's internal id always
     * equals its key.
     */
    fun loadMessagesByInternalId(keySet: LongKeyMap<CommunityMessageEntity?>) {
        if (keySet.isEmpty()) {
            return
        }
        if (keySet.size() > 999) {
            ComposeUtils.forEachChunkedLongMap(keySet, false, ProductActionHandler(this, 5))
            return
        }
        val builder: StringBuilder =
            TextBuilder.newBuilder("SELECT `internal_message_id`,`server_message_id`,`parent_id`,`text`,`user_id`,`user_avatar`,`total_likes`,`total_replies`,`status`,`is_deleted`,`is_liked`,`published_at` FROM `community_message` WHERE `internal_message_id` IN (")
        val keyCount: Int = keySet.size()
        PlaceholderWriter.appendPlaceholders(keyCount, builder)
        val sql: String = builder.append(")").toString()
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val query: SqlQuery = QueryFactory.acquire(keyCount, sql)
        var argIndex = 1
        for (index in 0 until keySet.size()) {
            query.bindLong(argIndex, keySet.keyAt(index))
            argIndex++
        }
        val cursor: Cursor = DbUtil.query(database, query, false)
        try {
            val columnIndex: Int = CursorColumns.getColumnIndex(cursor, "internal_message_id")
            if (columnIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key: Long = cursor.getLong(columnIndex)
                if (keySet.containsKey(key)) {
                    val internalMessageId: Long = cursor.getLong(0)
                    val serverMessageId: Int? = if (cursor.isNull(1)) null else cursor.getInt(1)
                    val parentId: Int = cursor.getInt(2)
                    val text: String = cursor.getString(3)
                    val userId: Int = cursor.getInt(4)
                    val userAvatar: String = cursor.getString(5)
                    val totalLikes: Int = cursor.getInt(6)
                    val totalReplies: Int = cursor.getInt(7)
                    val status = EncodingHelper.parseStatus(cursor.getString(8))
                    val isDeleted: Boolean = cursor.getInt(9) != 0
                    val isLiked: Boolean = cursor.getInt(10) != 0
                    val publishedAtText: String = cursor.getString(11)
                    val publishedAt: OffsetDateTime = cachedDateFormatter.parseTime(publishedAtText)
                    keySet.put(
                        CommunityMessageEntity(
                            internalMessageId,
                            serverMessageId,
                            parentId,
                            text,
                            userId,
                            userAvatar,
                            totalLikes,
                            totalReplies,
                            status,
                            isDeleted,
                            isLiked,
                            publishedAt
                        ),
                        key
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Builds a CommunityQuestionFullEntity per requested question id. Each carries its topic
     * preview, its most popular message (resolved by server message id) and its follow row. All
     * three relations are fetched in bulk, with one query per relation type, instead of once per
     * question.
     */
    fun loadQuestions(keySet: LongKeyMap<CommunityQuestionFullEntity?>) {
        if (keySet.isEmpty()) {
            return
        }
        if (keySet.size() > 999) {
            ComposeUtils.forEachChunkedLongMap(keySet, false, ProductActionHandler(this, 7))
            return
        }
        val builder: StringBuilder =
            TextBuilder.newBuilder("SELECT `question_id`,`topic_id`,`name`,`image`,`thumbnail`,`total_likes`,`total_comments`,`is_liked`,`is_new`,`most_popular_message_id` FROM `community_question` WHERE `question_id` IN (")
        val keyCount: Int = keySet.size()
        PlaceholderWriter.appendPlaceholders(keyCount, builder)
        val sql: String = builder.append(")").toString()
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val query: SqlQuery = QueryFactory.acquire(keyCount, sql)
        var argIndex = 1
        for (index in 0 until keySet.size()) {
            query.bindLong(argIndex, keySet.keyAt(index))
            argIndex++
        }
        val cursor: Cursor = DbUtil.query(database, query, true)
        try {
            val columnIndex: Int = CursorColumns.getColumnIndex(cursor, "question_id")
            if (columnIndex == -1) {
                return
            }
            val topicMap = LongKeyMap<Topic?>(null)
            val messageMap = LongKeyMap<CommunityMessageEntity?>(null)
            val followMap = LongKeyMap<CommunityFollowedQuestionEntity?>(null)
            // Collect the related keys first, then load the relations in bulk
            while (cursor.moveToNext()) {
                // Every question contributes its topic id. A topic shared by several questions is
                // fetched once, because the map holds it under one key.
                topicMap.put(null, cursor.getLong(1))
                val messageKey: Long?
                if (cursor.isNull(9)) {
                    messageKey = null
                } else {
                    messageKey = cursor.getLong(9)
                }
                // `most_popular_message_id` is nullable, and only non-null ids are requested. For
                // example, a row with topic_id 3, message id NULL and question_id 7 adds 3 to
                // topicMap, nothing to messageMap, and 7 to followMap.
                if (messageKey != null) {
                    messageMap.put(null, messageKey)
                }
                // The follow relation is keyed by the question's own id (column 0).
                followMap.put(null, cursor.getLong(0))
            }
            cursor.moveToPosition(-1)
            loadTopicPreviews(topicMap)
            // Most popular message ids are resolved against `server_message_id`, not the internal
            // id.
            loadMessagesByServerId(messageMap)
            // Questions that are not followed keep a null value here, which becomes a null
            // followedQuestion below.
            loadFollowedQuestions(followMap)
            while (cursor.moveToNext()) {
                val key: Long = cursor.getLong(columnIndex)
                if (keySet.containsKey(key)) {
                    val id: Int = cursor.getInt(0)
                    val topicId: Int = cursor.getInt(1)
                    val name: String = cursor.getString(2)
                    val image: String = cursor.getString(3)
                    val thumbnail: String = cursor.getString(4)
                    val totalLikes: Int = cursor.getInt(5)
                    val totalComments: Int = cursor.getInt(6)
                    val isLiked: Boolean = cursor.getInt(7) != 0
                    val isNew: Boolean = cursor.getInt(8) != 0
                    val mostPopularMessageId: Int? = if (cursor.isNull(9)) null else cursor.getInt(9)
                    val mainEntity = CommunityQuestionEntity(
                        id,
                        topicId,
                        name,
                        image,
                        thumbnail,
                        totalLikes,
                        totalComments,
                        isLiked,
                        isNew,
                        mostPopularMessageId
                    )
                    // The `topic!!` further down throws NullPointerException when the topic id has
                    // no `community_topic_preview` row.
                    val topic: Topic? = topicMap.get(cursor.getLong(1))
                    val messageKey: Long?
                    if (cursor.isNull(9)) {
                        messageKey = null
                    } else {
                        messageKey = cursor.getLong(9)
                    }
                    val mostPopularMessage: CommunityMessageEntity?
                    if (messageKey != null) {
                        mostPopularMessage = messageMap.get(messageKey)
                    } else {
                        mostPopularMessage = null
                    }
                    val followedQuestion: CommunityFollowedQuestionEntity? =
                        followMap.get(cursor.getLong(0))
                    keySet.put(
                        CommunityQuestionFullEntity(mainEntity, topic!!, mostPopularMessage, followedQuestion),
                        key
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Builds a question entity with its topic preview and one message whose `parent_id` equals the
     * question id. The message comes through loadMessagesByParentId, not through
     * `most_popular_message_id`.
     */
    fun loadQuestionsWithTopics(keySet: LongKeyMap<CommunityQuestionWithTopicAndMessageEntity?>) {
        if (keySet.isEmpty()) {
            return
        }
        if (keySet.size() > 999) {
            ComposeUtils.forEachChunkedLongMap(keySet, false, ProductActionHandler(this, 3))
            return
        }
        val builder: StringBuilder =
            TextBuilder.newBuilder("SELECT `question_id`,`topic_id`,`name`,`image`,`thumbnail`,`total_likes`,`total_comments`,`is_liked`,`is_new`,`most_popular_message_id` FROM `community_question` WHERE `question_id` IN (")
        val keyCount: Int = keySet.size()
        PlaceholderWriter.appendPlaceholders(keyCount, builder)
        val sql: String = builder.append(")").toString()
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val query: SqlQuery = QueryFactory.acquire(keyCount, sql)
        var argIndex = 1
        for (index in 0 until keySet.size()) {
            query.bindLong(argIndex, keySet.keyAt(index))
            argIndex++
        }
        val cursor: Cursor = DbUtil.query(database, query, true)
        try {
            val columnIndex: Int = CursorColumns.getColumnIndex(cursor, "question_id")
            if (columnIndex == -1) {
                return
            }
            val topicMap = LongKeyMap<Topic?>(null)
            val messageMap = LongKeyMap<CommunityMessageEntity?>(null)
            while (cursor.moveToNext()) {
                topicMap.put(null, cursor.getLong(1))
                // The message map is keyed by the question id (column 0) because the messages are
                // matched through their `parent_id`.
                messageMap.put(null, cursor.getLong(0))
            }
            // Rewinds so the assembly loop below starts again from the first row after the
            // relation loads.
            cursor.moveToPosition(-1)
            loadTopicPreviews(topicMap)
            loadMessagesByParentId(messageMap)
            while (cursor.moveToNext()) {
                val key: Long = cursor.getLong(columnIndex)
                if (keySet.containsKey(key)) {
                    val id: Int = cursor.getInt(0)
                    val topicId: Int = cursor.getInt(1)
                    val name: String = cursor.getString(2)
                    val image: String = cursor.getString(3)
                    val thumbnail: String = cursor.getString(4)
                    val totalLikes: Int = cursor.getInt(5)
                    val totalComments: Int = cursor.getInt(6)
                    val isLiked: Boolean = cursor.getInt(7) != 0
                    val isNew: Boolean = cursor.getInt(8) != 0
                    val mostPopularMessageId: Int? = if (cursor.isNull(9)) null else cursor.getInt(9)
                    val mainEntity = CommunityQuestionEntity(
                        id,
                        topicId,
                        name,
                        image,
                        thumbnail,
                        totalLikes,
                        totalComments,
                        isLiked,
                        isNew,
                        mostPopularMessageId
                    )
                    val topic: Topic? = topicMap.get(cursor.getLong(1))
                    // This is null when no message has this question as parent. The topic, by
                    // contrast, is required by the `!!` on the next line.
                    val message: CommunityMessageEntity? = messageMap.get(cursor.getLong(0))
                    keySet.put(CommunityQuestionWithTopicAndMessageEntity(mainEntity, topic!!, message), key)
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * A leaf loader with no nested relations: it fills each requested topic id with its image and
     * description from `community_topic_details`.
     */
    fun loadTopicDetails(keySet: LongKeyMap<CommunityTopicDetailsEntity?>) {
        if (keySet.isEmpty()) {
            return
        }
        if (keySet.size() > 999) {
            ComposeUtils.forEachChunkedLongMap(keySet, false, ProductActionHandler(this, 2))
            return
        }
        val builder: StringBuilder =
            TextBuilder.newBuilder("SELECT `topic_id`,`image`,`description` FROM `community_topic_details` WHERE `topic_id` IN (")
        val keyCount: Int = keySet.size()
        PlaceholderWriter.appendPlaceholders(keyCount, builder)
        val sql: String = builder.append(")").toString()
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val query: SqlQuery = QueryFactory.acquire(keyCount, sql)
        var argIndex = 1
        for (index in 0 until keySet.size()) {
            query.bindLong(argIndex, keySet.keyAt(index))
            argIndex++
        }
        val cursor: Cursor = DbUtil.query(database, query, false)
        try {
            val columnIndex: Int = CursorColumns.getColumnIndex(cursor, "topic_id")
            if (columnIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key: Long = cursor.getLong(columnIndex)
                if (keySet.containsKey(key)) {
                    val id: Int = cursor.getInt(0)
                    val image: String = cursor.getString(1)
                    val description: String = cursor.getString(2)
                    keySet.put(CommunityTopicDetailsEntity(id, image, description), key)
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * A leaf loader that fills each requested topic id with a Topic made of id, name and
     * thumbnail. Both question loaders use it to resolve their topic ids.
     */
    fun loadTopicPreviews(keySet: LongKeyMap<Topic?>) {
        if (keySet.isEmpty()) {
            return
        }
        if (keySet.size() > 999) {
            ComposeUtils.forEachChunkedLongMap(keySet, false, ProductActionHandler(this, 8))
            return
        }
        val builder: StringBuilder =
            TextBuilder.newBuilder("SELECT `topic_id`,`name`,`thumbnail` FROM `community_topic_preview` WHERE `topic_id` IN (")
        val keyCount: Int = keySet.size()
        PlaceholderWriter.appendPlaceholders(keyCount, builder)
        val sql: String = builder.append(")").toString()
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val query: SqlQuery = QueryFactory.acquire(keyCount, sql)
        var argIndex = 1
        for (index in 0 until keySet.size()) {
            query.bindLong(argIndex, keySet.keyAt(index))
            argIndex++
        }
        val cursor: Cursor = DbUtil.query(database, query, false)
        try {
            val columnIndex: Int = CursorColumns.getColumnIndex(cursor, "topic_id")
            if (columnIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key: Long = cursor.getLong(columnIndex)
                if (keySet.containsKey(key)) {
                    val id: Int = cursor.getInt(0)
                    val name: String = cursor.getString(1)
                    val thumbnail: String = cursor.getString(2)
                    keySet.put(Topic(id, name, thumbnail), key)
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Selects every anchor column for one page, ordered by `position_on_page`. The page number is
     * bound as a long argument instead of being put into the SQL text.
     */
    suspend fun loadDiscussionAnchors(page: Int): Any? {
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val sql: String = "\n" +
                "            SELECT * FROM community_discussion_message_anchor\n" +
                "            WHERE page = ?\n" +
                "            ORDER BY position_on_page \n" +
                "        "
        val query: SqlQuery = QueryFactory.acquire(1, sql)
        query.bindLong(1, page.toLong())
        // The CancellationSignal lets the running query be cancelled while the coroutine waits for
        // it.
        val signal: CancellationSignal = CancellationHelper.createSignal(query, 1, -1)
        // Converting rows into the result is delegated to a listener that holds this DAO and the
        // query. The value returned is whatever that listener produces, typed as Any?.
        val callable = ProfileResultListener(this, query, 22)
        return DbCoroutines.executeQuery(database, false, signal, callable)
    }

    /**
     * Same flow as loadDiscussionAnchors, but against `community_thread_message_anchor` and with a
     * different listener selector.
     */
    suspend fun loadThreadAnchors(page: Int): Any? {
        val pool: TreeMap<*, *> = SqlQuery.queryPool
        val sql: String = "\n" +
                "            SELECT * FROM community_thread_message_anchor\n" +
                "            WHERE page = ?\n" +
                "            ORDER BY position_on_page \n" +
                "        "
        val query: SqlQuery = QueryFactory.acquire(1, sql)
        query.bindLong(1, page.toLong())
        val signal: CancellationSignal = CancellationHelper.createSignal(query, 1, -1)
        val callable = ProfileResultListener(this, query, 23)
        return DbCoroutines.executeQuery(database, false, signal, callable)
    }

    /**
     * The write itself happens inside DaoCallable, which receives this DAO and the message.
     * DbCoroutines.execute runs it against the shared database and returns its result as Any?.
     */
    suspend fun saveMessage(message: CommunityMessageEntity): Any? {
        val callable = DaoCallable(14, this, message)
        return DbCoroutines.execute(database, callable)
    }
}
