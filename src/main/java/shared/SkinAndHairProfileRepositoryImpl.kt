package shared

import android.content.SharedPreferences
import androidx.room.CoroutinesRoom
import app.dorbelor.QuestionsResponse
import app.network3.CosmeticsRemoteSource
import app.profile.data.ProfileAnswerEntity
import app.profile.data.ProfileQuestionEntity
import app.questionnaire.Gender
import app.serializers2.PeltaViaProfileUpdateRequest
import app.serializers2.PeltaViaProfileUpdateResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import profile.SkinAndHairProfileRepository
import java.util.concurrent.Callable

/**
 * The skin & hair profile (workers 60 and 61, the questionnaire): the questions and the user's answers in Room
 * ([localDataSource]), the questions and the profile on the backend ([remoteDataSource]: GET skin-profile/questions,
 * GET and POST skin-profile). The profile sent is the selected answers' ids by question id, as
 * PeltaViaProfileUpdateRequest names the questions; [preferences] keep whether the answers changed since the last send.
 */
class SkinAndHairProfileRepositoryImpl(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val localDataSource: SkinAndHairProfileLocalDataSource,
    @JvmField val remoteDataSource: CosmeticsRemoteSource,
    @JvmField val preferences: SharedPreferences,
) : SkinAndHairProfileRepository {

    private val dao get() = localDataSource.dao

    /** The profile as the backend keeps it (GET skin-profile). */
    override suspend fun refreshProfile(): Result<Any?> = withContext(dispatcher) { remoteDataSource.fetchSkinProfile() }

    override suspend fun refreshAnswers(): Result<Any?> = withContext(dispatcher) { runCatching { getQuestionsAndAnswers() } }

    /** The stored profile's tips (steps and advice), again each time the tips table changes. */
    override fun observeProfile(): Flow<Any?> =
        CoroutinesRoom.createFlow(dao.database, false, arrayOf("tips_skin_and_hair_profile"), Callable { dao.getTips(TIPS_KEY) }).flowOn(dispatcher)

    override suspend fun fetchTipById(tipId: String): Any? = withContext(dispatcher) { dao.getTips(tipId) }

    override suspend fun fetchAllAnswers(): Any? = withContext(dispatcher) { dao.getAnswers().takeIf { it.isNotEmpty() } }

    override fun observeSelectedAnswers(): Flow<Any?> =
        CoroutinesRoom.createFlow(dao.database, false, arrayOf("answers_skin_and_hair_profile"), Callable { dao.getSelectedAnswers() }).flowOn(dispatcher)

    override suspend fun refreshProfile(force: Boolean): Any? = refreshProfile()

    /**
     * Fetches the questionnaire and stores its questions (level = their order) and answers; answers already stored keep
     * the user's selection. A failed fetch is thrown. As the first commit's DorbeLorProfileLoader.loadQuestions does,
     * the last question applies to women only, every other one to both genders.
     */
    override suspend fun getQuestionsAndAnswers(): List<QuestionsResponse> = withContext(dispatcher) {
        val questions = remoteDataSource.loadSkinProfileQuestions().getOrThrow()
        val both = Gender.entries.map { it.ordinal }
        dao.upsertQuestions(
            questions.mapIndexed { level, q ->
                ProfileQuestionEntity(q.id, q.title, q.subTitle, q.multipleChoice, level, if (q == questions.last()) listOf(Gender.FEMALE.ordinal) else both)
            },
            questions.flatMapIndexed { level, q ->
                q.answers.mapIndexed { index, a -> ProfileAnswerEntity(a.id, q.id, a.title, a.subTitle, index, level, null, false) }
            },
        )
        questions
    }

    /** The selected answers as the profile the backend takes; fails when no answer is selected. */
    override suspend fun getPeltaViaProfile(): Result<Any> = withContext(dispatcher) {
        val selected = dao.getSelectedAnswers()
        if (selected.isEmpty()) {
            Result.failure(IllegalStateException("No skin & hair profile answers are selected"))
        } else {
            val byQuestion = selected.groupBy({ it.questionId }, { it.answerId })
            fun ids(question: String) = byQuestion[question].orEmpty()
            Result.success(
                PeltaViaProfileUpdateRequest(
                    ids("skinType"), ids("sex"), ids("age"), ids("skinConcern"), ids("skinGoal"), ids("hairType"),
                    byQuestion["pregnancy"],
                )
            )
        }
    }

    /**
     * Sends the profile (POST skin-profile) and stores the tips the backend answers with. The request the backend
     * takes has no nickname field, so [nickname] is not sent.
     */
    override suspend fun updatePeltaViaProfile(peltaViaProfile: Any, nickname: String): Result<Unit> = withContext(dispatcher) {
        remoteDataSource.fetchSkinProfile(peltaViaProfile as PeltaViaProfileUpdateRequest).map { tips ->
            if (tips != null) saveTips(tips)
        }
    }

    override suspend fun markParamsUpdateCompleted() {
        withContext(dispatcher) { preferences.edit().putBoolean(PARAMS_UPDATE_NEEDED, false).apply() }
    }

    override suspend fun getProfile(): Any? = getPeltaViaProfile().getOrNull()

    override suspend fun getCachedTips(): Any? = withContext(dispatcher) { dao.getTips(TIPS_KEY) }

    override suspend fun saveTips(tips: Any?) {
        val response = tips as? PeltaViaProfileUpdateResponse ?: return
        withContext(dispatcher) { dao.upsertTips(TIPS_KEY, response.steps, response.advice) }
    }

    override suspend fun isWomanSelected(): Boolean = withContext(dispatcher) {
        dao.getSelectedAnswers().any { it.questionId == "sex" && it.answerId == "female" }
    }

    override suspend fun fetchSkinProfile(): Any? = refreshProfile()

    override suspend fun fetchHairProfile(): Any? = refreshProfile()

    companion object {
        /** The tips table's key of this device's profile. */
        const val TIPS_KEY = "local"

        /** Set while answers changed since the profile was last sent. */
        const val PARAMS_UPDATE_NEEDED = "params_update_needed"
    }
}
