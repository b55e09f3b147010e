package dao

import androidx.room.RoomSQLiteQuery
import app.profile.data.ProfileAnswerEntity
import app.questionnaire.AnswerGlobalId
import app.questionnaire.AnswerId
import app.questionnaire.AnswerSelection
import app.questionnaire.QuestionId
import java.util.concurrent.Callable

/**
 * The questionnaire DAO's query callables (Room's generated Callable of a flow query, merged and told apart by
 * [kind]), run by CoroutinesRoom.createFlow each time answers_skin_and_hair_profile changes:
 * kind 7 reads whole answer rows (`SELECT *`) as [ProfileAnswerEntity]s, kind 5 reads the rows' question id, answer
 * id and selection as [AnswerSelection]s, in the query's order. The query is released when the callable is collected.
 */
class AnswersQueryCallable(
    private val dao: SkinAndHairProfileDaoImpl,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<Any>> {

    override fun call(): List<Any> = dao.database.query(query).use { cursor ->
        val result = ArrayList<Any>(cursor.count)
        when (kind) {
            7 -> {
                val answerId = cursor.getColumnIndexOrThrow("answer_id")
                val questionId = cursor.getColumnIndexOrThrow("question_id")
                val title = cursor.getColumnIndexOrThrow("title")
                val subTitle = cursor.getColumnIndexOrThrow("sub_title")
                val level = cursor.getColumnIndexOrThrow("level")
                val questionLevel = cursor.getColumnIndexOrThrow("question_level")
                val icon = cursor.getColumnIndexOrThrow("icon")
                val selected = cursor.getColumnIndexOrThrow("is_selected")
                while (cursor.moveToNext()) {
                    result.add(
                        ProfileAnswerEntity(
                            cursor.getString(answerId),
                            cursor.getString(questionId),
                            cursor.getString(title),
                            if (cursor.isNull(subTitle)) null else cursor.getString(subTitle),
                            cursor.getInt(level),
                            cursor.getInt(questionLevel),
                            if (cursor.isNull(icon)) null else cursor.getString(icon),
                            cursor.getInt(selected) != 0,
                        )
                    )
                }
            }
            5 -> {
                val questionId = cursor.getColumnIndexOrThrow("question_id")
                val answerId = cursor.getColumnIndexOrThrow("answer_id")
                val selected = cursor.getColumnIndexOrThrow("is_selected")
                while (cursor.moveToNext()) {
                    result.add(
                        AnswerSelection(
                            AnswerGlobalId(AnswerId(cursor.getString(answerId)), QuestionId(cursor.getString(questionId))),
                            cursor.getInt(selected) != 0,
                        )
                    )
                }
            }
            else -> throw AssertionError(kind)
        }
        result
    }

    protected fun finalize() {
        query.release()
    }
}
