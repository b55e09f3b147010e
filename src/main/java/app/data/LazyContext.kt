package app.data

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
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
     * Fills each question id's list in [answersByQuestion] with that question's stored answers.
     * Ids are bound as parameters; a map of more than 999 ids (SQLite's limit) is fetched in
     * chunks through [fetchRelations].
     */
    fun loadAnswers(answersByQuestion: ArrayMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val map = answersByQuestion as ArrayMap<String, ArrayList<ProfileAnswerEntity>>
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { fetchRelations(it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `answer_id`,`question_id`,`title`,`sub_title`,`level`,`question_level`,`icon`,`is_selected` FROM `answers_skin_and_hair_profile` WHERE `question_id` IN (",
        )
        val inputSize = keySet.size
        appendPlaceholders(builder, inputSize)
        val statement = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize)
        var argIndex = 1
        for (item in keySet) {
            statement.bindString(argIndex, item)
            argIndex++
        }
        val cursor = query(database as RoomDatabase, statement, false)
        try {
            val keyIndex = getColumnIndex(cursor, "question_id")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = map[cursor.getString(keyIndex)] ?: continue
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
            statement.release()
        }
    }

    /** [loadAnswers] for one chunk of a larger map (StateConsumer kind 1 hands the chunks on). */
    fun fetchRelations(chunk: ArrayMap<*, *>) = loadAnswers(chunk)
}
