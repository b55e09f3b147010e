/*
 * Serves the skin and hair profile from a Room-backed local source and a remote source, running
 * every suspend call on ioDispatcher through withContext. The refresh calls and saveAnswer wrap
 * their work in runCatching, so failures come back as a failed Result, while the fetch calls and
 * saveAnswers let exceptions reach the caller. The two observe methods build queries on the DAO's
 * database and move the resulting flows onto ioDispatcher with flowOn.
 */
package app.tasks2

import app.settings.codec.TaggedDelegate
import data.QueryCallable
import data.SkinProfileDaoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import local.SkinProfileLocalSource
import model.AnswerEntity
import profile.SkinAndHairProfileRepository

/**
 * Room + remote implementation of [SkinAndHairProfileRepository].
 */
class SkinProfileRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localSource: SkinProfileLocalSource,
    val remoteSource: TaggedDelegate,
) : SkinAndHairProfileRepository {

    /** The local source, under the name the questionnaire sync reads it by. */
    val local: SkinProfileLocalSource get() = localSource

    /**
     * A failed remote fetch becomes a Result failure rather than an exception, so callers must
     * inspect the result.
     */
    override suspend fun refreshProfile() =
        withContext(ioDispatcher) {
            runCatching { remoteSource.fetchProfile() }
        }

    override suspend fun refreshAnswers() =
        withContext(ioDispatcher) {
            runCatching { remoteSource.fetchAnswers() }
        }

    override fun observeProfile() = run {
        val dao = localSource.dao as SkinProfileDaoImpl
        val query = a8.t_2.n(0, "SELECT * FROM tips_skin_and_hair_profile")
        val flow = uv.e_2.E(
            dao.database as h7.t_2,
            false,
            arrayOf("tips_skin_and_hair_profile"),
            QueryCallable(dao, query, 12)
        )
        // flowOn shifts upstream work, including the mapping, to ioDispatcher while collectors
        // keep their own context.
        MappedFlow(flow, 9)
            .flowOn(ioDispatcher)
    }

    override suspend fun fetchTipById(tipId: String) =
        withContext(ioDispatcher) {
            localSource.getTipById(tipId)
        }

    override suspend fun fetchAllAnswers() =
        withContext(ioDispatcher) {
            localSource.fetchAllAnswers()
        }

    // Only answers whose is_selected flag is set, ordered by question level.
    override fun observeSelectedAnswers() = run {
        val dao = localSource.dao as SkinProfileDaoImpl
        // The single ? placeholder filters on is_selected, and ORDER BY question_level sorts
        // ascending, so lower levels come first.
        val query = a8.t_2.n(
            1,
            "\n        SELECT answer.question_id, answer.answer_id, answer.title, answer.question_level, answer.is_selected\n        FROM answers_skin_and_hair_profile answer\n        WHERE is_selected = ?\n        ORDER BY answer.question_level\n    "
        )
        query.x(1, 1)
        val flow = uv.e_2.E(
            dao.database as h7.t_2,
            true,
            arrayOf("answers_skin_and_hair_profile"),
            QueryCallable(dao, query, 6)
        )
        MappedFlow(flow, 11)
            .flowOn(ioDispatcher)
    }

    override suspend fun saveAnswer(answer: AnswerEntity) =
        withContext(ioDispatcher) {
            runCatching { localSource.upsertAnswer(answer) }
        }

    override suspend fun saveAnswers(answers: List<AnswerEntity>) {
        withContext(ioDispatcher) {
            // Upserts run one at a time: if one throws, earlier ones have already run, later ones
            // are skipped, and the exception propagates.
            answers.forEach { answer ->
                localSource.upsertAnswer(answer)
            }
        }
    }
}
