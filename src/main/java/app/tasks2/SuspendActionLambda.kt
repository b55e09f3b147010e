/*
 * Runs one of several unrelated suspend actions. Each action reads the constructor's count and
 * casts payload to the holder type it needs, so a payload that does not match the method throws
 * ClassCastException. Count means something different in each method: an analytics property, a
 * stored record, a certification argument, an ingredient id, a question level, a tracker argument
 * or a rectangle height.
 */
package app.tasks2

import analyticsevent.AnalyticsEvent
import android.graphics.RectF
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import bounds.BoundsChanged
import app.certification.Certification
import dao.CountRecordDao
import dao.IngredientDao
import dao.QuestionDao
import dao.QuestionQuery
import daotask.IndexedDaoTask
import app.ingredients.model.IngredientEntity
import ingredientmapper.toAnalyzedIngredientModel
import question.QuestionsRelation
import questionmapper.toQuestionList
import record.CountRecord
import screen.ScreenState

class SuspendActionLambda(
    private val count: Int,
    private val payload: Any,
    // Only used by invokeCallback as the rectangle's width
    private val width: Int = 0
) {

    suspend fun trackIngredientsPhoto() {
        (payload as AnalyticsTrackerWrapper).tracker.client.trackEvent(AnalyticsEvent("SP:Ingredients Photo", mapOf("count" to count)))
    }

    suspend fun saveCount(): Int {
        val localSource = (payload as CountRecordHolder).localSource
        val record = CountRecord(count)
        val dao = localSource.dao as CountRecordDao
        // The true flag runs the insert in a Room transaction; the method then returns the same
        // count it stored.
        CoroutinesRoom.execute(dao.database, true, IndexedDaoTask(9, dao, record))
        return count
    }

    suspend fun loadCertifications(): Result<List<Certification>> {
        val source = (payload as CertificationsHolder).certificationSource
        val result = source.loadCertifications(count)
        // A failed Result passes through unchanged; on success, each loaded item is copied field
        // by field into a Certification.
        return result.map { certifications ->
            certifications.map {
                Certification(it.certificationId, it.name, it.description, it.iconUrl)
            }
        }
    }

    suspend fun loadIngredient(): Any? {
        val dao = (payload as IngredientHolder).ingredientSource.dao as IngredientDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ingredients WHERE ingredient_id = ?", 1)
        // Count is bound as a long at placeholder 1 to act as the ingredient id; when no row
        // matches, the method returns null.
        query.bindLong(1, count.toLong())
        val signal = CancellationSignal()
        val entity = CoroutinesRoom.execute(dao.database, false, signal, IndexedDaoTask(28, dao, query)) as IngredientEntity?
        return entity?.toAnalyzedIngredientModel()
    }

    suspend fun loadQuestions(): Any? {
        val dao = (payload as QuestionsHolder).questionSource.dao as QuestionDao
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT * FROM questions_skin_and_hair_profile\n        WHERE level = ?\n    ",
            1
        )
        query.bindLong(1, count.toLong())
        val signal = CancellationSignal()
        // Unlike loadIngredient, this query runs inside a transaction, which is what the true flag
        // sets.
        val entities = CoroutinesRoom.execute(dao.database, true, signal, QuestionQuery(dao, query, 3))
        return (entities as QuestionsRelation).toQuestionList()
    }

    suspend fun runTracker() {
        (payload as ScreenState).tracker.run(count)
    }

    suspend fun invokeCallback() {
        // The rectangle is anchored at the origin; for example, width 0 and count 5 give a 0 by 5
        // box.
        val rect = RectF(0f, 0f, width.toFloat(), count.toFloat())
        (payload as Function1<Any?, Unit>).invoke(BoundsChanged(rect))
    }
}
