package app.data

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.profile.data.ProfileAnswerEntity

/**
 * One of OnSkinDatabase's DAOs: the skin-and-hair questionnaire (`questions_skin_and_hair_profile`,
 * `answers_skin_and_hair_profile`, `tips_skin_and_hair_profile`). The question queries of
 * [AnswerQueryTask] read [database] and hand the question ids they met to [loadAnswers];
 * BillingCallable (kind 5) runs [statement], which empties the tips table.
 */
class LazyContext(database: RoomDatabase) {

    @JvmField
    val database: Any? = database

    /** DELETE FROM tips_skin_and_hair_profile */
    @JvmField
    val statement: Any? = DeleteQueryProvider(database, 28)

    /**
     * Fills each question id's list in [answersByQuestion] with that question's stored answers, in
     * the table's order. Ids are bound as parameters, at most 999 to a statement (SQLite's limit).
     */
    fun loadAnswers(answersByQuestion: u0.e_2<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val lists = answersByQuestion as Map<String, ArrayList<ProfileAnswerEntity>?>
        val ids = lists.keys.toList()
        if (ids.isEmpty()) return
        val db = database as RoomDatabase
        for (chunk in ids.chunked(999)) {
            val sql = "SELECT `answer_id`,`question_id`,`title`,`sub_title`,`level`,`question_level`,`icon`,`is_selected` " +
                "FROM `answers_skin_and_hair_profile` WHERE `question_id` IN (" + chunk.joinToString(",") { "?" } + ")"
            val cursor = db.query(SimpleSQLiteQuery(sql, chunk.toTypedArray()))
            try {
                while (cursor.moveToNext()) {
                    val list = lists[cursor.getString(1)] ?: continue
                    list.add(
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
            } finally {
                cursor.close()
            }
        }
    }
}
