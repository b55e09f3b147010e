package dao

import androidx.sqlite.db.SimpleSQLiteQuery
import app.profile.data.ProfileQuestionEntity

/** The stored questions, ordered by level (the questionnaire's view models read them with their answers). */
fun SkinAndHairProfileDaoImpl.getQuestions(): List<ProfileQuestionEntity> =
    database.query(
        SimpleSQLiteQuery(
            "SELECT question_id, title, sub_title, multiply_choice, level, gender_division_ordinal FROM questions_skin_and_hair_profile ORDER BY level",
            emptyArray(),
        )
    ).use { cursor ->
        val result = ArrayList<ProfileQuestionEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val genders = cursor.getString(5)
            result.add(
                ProfileQuestionEntity(
                    cursor.getString(0),
                    cursor.getString(1),
                    if (cursor.isNull(2)) null else cursor.getString(2),
                    cursor.getInt(3) != 0,
                    cursor.getInt(4),
                    if (genders.isEmpty()) emptyList() else genders.split(",").map { it.toInt() },
                )
            )
        }
        result
    }

/** Stores the selection of each answer of [questionId] given in [selections] (answer id to selected), in one transaction. */
fun SkinAndHairProfileDaoImpl.updateSelections(questionId: String, selections: Map<String, Boolean>) {
    database.runInTransaction {
        val db = database.openHelper.writableDatabase
        for ((answerId, selected) in selections) {
            db.execSQL(
                "UPDATE answers_skin_and_hair_profile SET is_selected = ? WHERE question_id = ? AND answer_id = ?",
                arrayOf<Any?>(if (selected) 1 else 0, questionId, answerId),
            )
        }
    }
}
