package app.data

import chat.ChatQuestion
import collection.LongKeyedMap
import com.cyridex.database.OnSkinDatabase
import converters.InstantConverter
import cursor.CursorColumns
import db.BoundQuery
import db.DatabaseCore
import dbquery.QueryFactory
import dbsupport.QueryUtils
import dbutil.CursorQueries
import sql.SqlText
import text.TextUtil
import app.location.LocationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Each constructor gives the same seven fields a different role, and every member casts them back,
 * so calling a member meant for another constructor's role throws ClassCastException.
 */
class ChatQuestionLoader {
    @JvmField
    val context: Any?

    @JvmField
    val ioDispatcher: Any?

    @JvmField
    val localDataSource: Any?

    @JvmField
    val remoteDataSource: Any?

    @JvmField
    val locationProviderUtils: Any?

    @JvmField
    val locationFlow: Any?

    @JvmField
    val questionFlow: Any?


    constructor(database: OnSkinDatabase) {
        context = database
        ioDispatcher = InsertAdapter(this, database, 15)
        localDataSource = UpdateAdapter(this, database, 13)
        remoteDataSource = StatementQuery(database, 29)
        locationProviderUtils = SharedStatement(database, 0)
        locationFlow = SharedStatement(database, 1)
        val insertAdapter = InsertAdapter(database, 16)
        val updateAdapter = UpdateAdapter(database, 14)
        questionFlow = UpsertAdapter(insertAdapter, updateAdapter)
    }

    /**
     * The UV repository (the sign-in coordinator's uvRepository): the database in context, the dispatcher its local
     * work runs on in ioDispatcher, the location provider in locationProviderUtils and its state in locationFlow.
     */
    constructor(database: OnSkinDatabase, locationProvider: LocationProvider, ioDispatcher: CoroutineDispatcher) {
        context = database
        this.ioDispatcher = ioDispatcher
        localDataSource = null
        remoteDataSource = null
        locationProviderUtils = locationProvider
        locationFlow = locationProvider.stateFlow
        questionFlow = null
    }

    /** The UV repository's location provider. */
    val locationProvider: LocationProvider get() = locationProviderUtils as LocationProvider

    /** The UV repository's location source (the location-permission screen's refresh): its location provider. */
    val locationSource: LocationProvider get() = locationProvider

    /** Forgets the stored UV index readings (the location they were read for can no longer be refreshed). */
    suspend fun clearUvData() = withContext(ioDispatcher as CoroutineDispatcher) {
        (context as OnSkinDatabase).openHelper.writableDatabase.execSQL("DELETE FROM last_uv_index")
    }


    fun loadQuestions(map: LongKeyedMap<*>) {
        // An empty key map issues no query and leaves every list untouched.
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in batches
        if (map.size() > 999) {
            // Each batch re-enters this method and takes the direct path once it holds 999 keys or
            // fewer, keeping one bound argument per key within that count.
            QueryUtils.fetchInBatches(map, true) { batch: LongKeyedMap<*> -> loadQuestions(batch) }
            return
        }
        val builder = TextUtil.builderOf(
            "SELECT `id`,`question_text`,`answer_text`,`not_sent`,`conversation_id`,`created_at` FROM `chat_questions` WHERE `conversation_id` IN ("
        )
        val count = map.size()
        SqlText.appendPlaceholders(count, builder)
        val sql = builder.append(")").toString()
        val queryPool = BoundQuery.queryPool
        val query = QueryFactory.acquire(count, sql)
        // Bind positions start at 1; one long is bound per key, matching the placeholders appended
        // above.
        var argIndex = 1
        for (i in 0 until map.size()) {
            query.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        val cursor = CursorQueries.query(context as DatabaseCore, query, false)
        try {
            val conversationIndex = CursorColumns.columnIndex(cursor, "conversation_id")
            // Without a conversation_id column nothing is added; the finally block still closes
            // the cursor.
            if (conversationIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // Rows whose conversation id is not a key are skipped; matching rows are appended
                // to the caller's list, so every map value must already be a list.
                val list = map.get(cursor.getLong(conversationIndex)) as ArrayList<ChatQuestion>?
                if (list != null) {
                    // The remaining columns are read by position, which must follow the SELECT
                    // order: id, question_text, answer_text, not_sent, conversation_id,
                    // created_at.
                    val id = cursor.getLong(0)
                    val questionText = cursor.getString(1)
                    val answerText = if (cursor.isNull(2)) null else cursor.getString(2)
                    // Any non-zero stored value counts as not sent.
                    val notSent = cursor.getInt(3) != 0
                    val conversationId = cursor.getLong(4)
                    val createdAt = InstantConverter.toInstant(cursor.getLong(5))
                    list.add(ChatQuestion(id, questionText, answerText, notSent, conversationId, createdAt))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /** The UV repository's location asked for again (a UV warning's click), when a location permission is held. */
    fun reload() {
        locationProvider.refreshIfPermitted()
    }
}
