package app.data

import androidx.room.RoomSQLiteQuery
import app.community5.CommunityQuestionEntity
import app.content2.CommunityQuestions
import app.content2.QuestionId
import app.serial.GetCommunityQuestionsResponse
import com.cyridex.database.OnSkinDatabase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A question as a discussion shows it, from OnSkinDatabase: [database]'s communityQuestionDao reads the
 * stored row with its topic and followed flag; [storeQuestion] keeps the copy GET v1/questions/{id} gives.
 */
class CommunityQuestionStore(db: OnSkinDatabase, val dispatcher: CoroutineDispatcher) {
    val database = CommunityQuestionTables(db)

    private val room = db

    /** Tells Room's observers that the question tables were written outside its DAOs. */
    fun changed() = room.invalidationTracker.refreshAsync()
}

class CommunityQuestionTables(db: OnSkinDatabase) {
    val communityQuestionDao = CommunityQuestionReader(db)
}

/** The stored question row with its topic's name and thumbnail and whether the user follows it. */
data class StoredQuestion(val entity: CommunityQuestionEntity, val topicName: String, val topicThumbnail: String, val isFollowed: Boolean)

class CommunityQuestionReader(val database: OnSkinDatabase) {
    /** The row [query] selects from community_question, or null while none is stored. */
    fun readQuestion(query: RoomSQLiteQuery): StoredQuestion? {
        val entity = database.query(query).use { c ->
            if (!c.moveToFirst()) return null
            fun col(name: String) = c.getColumnIndexOrThrow(name)
            CommunityQuestionEntity(
                c.getInt(col("question_id")), c.getInt(col("topic_id")), c.getString(col("name")),
                c.getString(col("image")), c.getString(col("thumbnail")), c.getInt(col("total_likes")),
                c.getInt(col("total_comments")), c.getInt(col("is_liked")) != 0, c.getInt(col("is_new")) != 0,
                col("most_popular_message_id").let { if (c.isNull(it)) null else c.getInt(it) },
            )
        }
        val db = database.openHelper.readableDatabase
        val (name, thumbnail) = db.query("SELECT name, thumbnail FROM community_topic_preview WHERE topic_id = ?", arrayOf<Any>(entity.topicId))
            .use { if (it.moveToFirst()) it.getString(0) to it.getString(1) else "" to "" }
        val followed = db.query("SELECT 1 FROM community_followed_question WHERE question_id = ?", arrayOf<Any>(entity.questionId))
            .use { it.moveToFirst() }
        return StoredQuestion(entity, name, thumbnail, followed)
    }
}

fun StoredQuestion?.toDomain(): CommunityQuestions? = this?.let {
    CommunityQuestions(
        entity.topicId, topicName, topicThumbnail, QuestionId(entity.questionId), entity.name, entity.image,
        entity.thumbnail, entity.totalLikes, entity.totalComments, entity.isLiked, isFollowed, entity.isNew, null,
    )
}

/** Keeps the question the backend sent (its row, its topic's preview and the user's follow) in OnSkinDatabase. */
fun storeQuestion(db: OnSkinDatabase, q: GetCommunityQuestionsResponse) = db.runInTransaction {
    val w = db.openHelper.writableDatabase
    w.execSQL(
        "INSERT OR REPLACE INTO community_question (question_id, topic_id, name, image, thumbnail, total_likes, total_comments, is_liked, is_new, most_popular_message_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        arrayOf<Any?>(q.questionId, q.topicId, q.name, q.image, q.thumbnail, q.totalLikes, q.totalComments, if (q.isLiked) 1 else 0, if (q.isNew) 1 else 0, q.mostPopularMessage?.messageId),
    )
    w.execSQL("INSERT OR REPLACE INTO community_topic_preview (topic_id, name, thumbnail) VALUES (?, ?, ?)", arrayOf<Any>(q.topicId, q.topicName, q.topicThumbnail))
    // Its most popular message, which the lists show under the question (the first commit's question with its message).
    q.mostPopularMessage?.let { app.community2.storeMessage(w, it, null) }
    if (q.isFollowed) {
        w.execSQL("INSERT OR REPLACE INTO community_followed_question (question_id) VALUES (?)", arrayOf<Any>(q.questionId))
    } else {
        w.execSQL("DELETE FROM community_followed_question WHERE question_id = ?", arrayOf<Any>(q.questionId))
    }
}
