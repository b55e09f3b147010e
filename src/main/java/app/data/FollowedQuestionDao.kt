package app.data

import app.community5.CommunityQuestionEntity
import app.content2.QuestionId
import com.cyridex.database.OnSkinDatabase

/**
 * The followed (saved) questions of the community tab over OnSkinDatabase: the ids in community_followed_question
 * and the like state of the stored questions in community_question (DataCoordinator.questionDao). Blocking; the
 * repository runs it on its io dispatcher.
 */
class FollowedQuestionDao(private val database: OnSkinDatabase) {

    private val db get() = database.openHelper.writableDatabase

    fun getIds(): List<QuestionId> =
        db.query("SELECT question_id FROM community_followed_question").use { cursor ->
            buildList { while (cursor.moveToNext()) add(QuestionId(cursor.getInt(0))) }
        }

    fun insert(ids: List<QuestionId>) {
        for (id in ids) {
            db.execSQL("INSERT OR REPLACE INTO community_followed_question (question_id) VALUES (?)", arrayOf<Any>(id.id))
        }
    }

    fun clear() = db.execSQL("DELETE FROM community_followed_question")

    fun delete(questionId: QuestionId) =
        db.execSQL("DELETE FROM community_followed_question WHERE question_id = ?", arrayOf<Any>(questionId.id))

    /** The stored question (its first row when it stands under several topics); fails when none is stored. */
    fun get(questionId: QuestionId): CommunityQuestionEntity =
        db.query("SELECT * FROM community_question WHERE question_id = ? LIMIT 1", arrayOf<Any>(questionId.id)).use { c ->
            check(c.moveToFirst()) { "question ${questionId.id} is not stored" }
            fun col(name: String) = c.getColumnIndexOrThrow(name)
            CommunityQuestionEntity(
                c.getInt(col("question_id")), c.getInt(col("topic_id")), c.getString(col("name")),
                c.getString(col("image")), c.getString(col("thumbnail")), c.getInt(col("total_likes")),
                c.getInt(col("total_comments")), c.getInt(col("is_liked")) != 0, c.getInt(col("is_new")) != 0,
                c.getColumnIndexOrThrow("most_popular_message_id").let { if (c.isNull(it)) null else c.getInt(it) },
            )
        }

    /** Writes the question's likes to each of its rows, in Room's transaction so that the lists reading them show it. */
    fun update(question: CommunityQuestionEntity) = database.runInTransaction {
        db.execSQL(
            "UPDATE community_question SET total_likes = ?, is_liked = ? WHERE question_id = ?",
            arrayOf<Any>(question.totalLikes, if (question.isLiked) 1 else 0, question.questionId),
        )
    }
}
