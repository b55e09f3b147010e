package dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.profile.data.ProfileAnswerEntity
import app.profile.data.ProfileQuestionEntity

/**
 * OnSkinDatabase's DAO of the skin & hair questionnaire as the profile repository
 * (shared.SkinAndHairProfileRepositoryImpl) and the questionnaire's view model use it: the questions, their answers
 * with the user's selection, and the tips the server sent for the profile. Values are bound as parameters.
 */
class SkinAndHairProfileDaoImpl(@JvmField val database: RoomDatabase) {

    /**
     * Stores the fetched questions and their answers. A stored answer keeps its is_selected flag; only its texts
     * and levels are replaced.
     */
    fun upsertQuestions(questions: List<ProfileQuestionEntity>, answers: List<ProfileAnswerEntity>) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            for (q in questions) {
                db.execSQL(
                    "INSERT OR REPLACE INTO questions_skin_and_hair_profile (question_id, title, sub_title, multiply_choice, level, gender_division_ordinal) VALUES (?, ?, ?, ?, ?, ?)",
                    arrayOf(q.questionId, q.title, q.subTitle, if (q.multiplyChoice) 1 else 0, q.level, q.genderDivisionOrdinal.joinToString(",")),
                )
            }
            for (a in answers) {
                db.execSQL(
                    "INSERT OR IGNORE INTO answers_skin_and_hair_profile (answer_id, question_id, title, sub_title, level, question_level, icon, is_selected) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf(a.answerId, a.questionId, a.title, a.subTitle, a.level, a.questionLevel, a.icon, if (a.isSelected) 1 else 0),
                )
                db.execSQL(
                    "UPDATE answers_skin_and_hair_profile SET title = ?, sub_title = ?, level = ?, question_level = ?, icon = ? WHERE answer_id = ? AND question_id = ?",
                    arrayOf(a.title, a.subTitle, a.level, a.questionLevel, a.icon, a.answerId, a.questionId),
                )
            }
        }
    }

    /** Every stored answer, ordered by question level, then answer level. */
    fun getAnswers(): List<ProfileAnswerEntity> = answers(
        "SELECT answer_id, question_id, title, sub_title, level, question_level, icon, is_selected FROM answers_skin_and_hair_profile ORDER BY question_level, level",
        emptyArray(),
    )

    /** The answers the user selected, ordered by question level, then answer level. */
    fun getSelectedAnswers(): List<ProfileAnswerEntity> = answers(
        "SELECT answer_id, question_id, title, sub_title, level, question_level, icon, is_selected FROM answers_skin_and_hair_profile WHERE is_selected = ? ORDER BY question_level, level",
        arrayOf(1),
    )

    /** The tips stored for [userId] (steps and advice, one per line), or null. */
    fun getTips(userId: String): Pair<List<String>, List<String>>? =
        database.query(SimpleSQLiteQuery("SELECT steps, advice FROM tips_skin_and_hair_profile WHERE user_id = ?", arrayOf(userId))).use { cursor ->
            if (cursor.moveToFirst()) lines(cursor.getString(0)) to lines(cursor.getString(1)) else null
        }

    /** Replaces the tips stored for [userId]. */
    fun upsertTips(userId: String, steps: List<String>, advice: List<String>) {
        database.runInTransaction {
            database.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO tips_skin_and_hair_profile (user_id, steps, advice) VALUES (?, ?, ?)",
                arrayOf(userId, steps.joinToString("\n"), advice.joinToString("\n")),
            )
        }
    }

    private fun lines(text: String): List<String> = if (text.isEmpty()) emptyList() else text.split("\n")

    private fun answers(sql: String, args: Array<Any?>): List<ProfileAnswerEntity> =
        database.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val result = ArrayList<ProfileAnswerEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    ProfileAnswerEntity(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        if (cursor.isNull(3)) null else cursor.getString(3),
                        cursor.getInt(4),
                        cursor.getInt(5),
                        if (cursor.isNull(6)) null else cursor.getString(6),
                        cursor.getInt(7) != 0,
                    )
                )
            }
            result
        }
}
