/*
 * Reads skin and hair profile rows for one question id straight from Room and maps them to domain
 * objects. Kind 0 queries the answers table and maps a list, while every other kind queries the
 * questions table and maps a single entity. Both paths acquire a query declared with one argument,
 * bind questionId to it, and run a DAO callable through CoroutinesRoom.execute, which suspends
 * until the read completes. Each call acquires and binds its own query, so concurrent lookups for
 * different ids share no query object.
 */
package app.tasks2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import database.DaoQueryCallable
import database.ProfileQuestionDao
import app.profile.data.ProfileQuestionsWithAnswerEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mapper.ProfileMappers
import query.QueryFactory
import support.QueryBinding

// Looks up the answers (kind 0) or the question with its answers for a question id.
// completion belongs to the construction form and is not used here.
class QuestionAnswersLookup(
    private val repository: SkinProfileQuestionRepository,
    private val questionId: String,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val localSource = repository.localDataSource
                val dao = localSource.dao as ProfileQuestionDao
                // The 1 is the argument count and matches the single ? in the SQL; the binding
                // that follows also uses position 1, because SQLite parameters start at 1.
                val query = QueryFactory.acquire(
                    1,
                    "\n        SELECT * FROM answers_skin_and_hair_profile\n        WHERE question_id = ?\n    "
                )
                val signal = QueryBinding.bindAndCreateSignal(query, 1, questionId)
                // This read runs outside a transaction (false), and whatever the callable returns
                // must be a List, or the cast before mapping throws.
                val answers = CoroutinesRoom.execute(
                    dao.database as RoomDatabase, false, signal, DaoQueryCallable(dao, query, 9)
                )
                return ProfileMappers.mapAnswers(answers as List<*>)
            }
            else -> {
                val localSource = repository.localDataSource
                val dao = localSource.dao as ProfileQuestionDao
                val query = QueryFactory.acquire(
                    1,
                    "\n        SELECT * FROM questions_skin_and_hair_profile\n        WHERE question_id = ?\n    "
                )
                val signal = QueryBinding.bindAndCreateSignal(query, 1, questionId)
                // Unlike the answers read, this one passes true so it runs inside a transaction,
                // and the cast that follows needs a non-null ProfileQuestionsWithAnswerEntity.
                val question = CoroutinesRoom.execute(
                    dao.database as RoomDatabase, true, signal, DaoQueryCallable(dao, query, 2)
                )
                return ProfileMappers.mapQuestion(question as ProfileQuestionsWithAnswerEntity)
            }
        }
    }
}
