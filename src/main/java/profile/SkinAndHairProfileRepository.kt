package profile

import kotlinx.coroutines.flow.Flow

/**
 * The skin & hair profile: its tips and the user's answers, kept in Room and refreshed from the server
 * (SkinProfileRepository). Results are typed as far as the implementation states them; the members taking
 * answer entities are not declared here. The workers and the questionnaire sync reach it as
 * repository.SkinAndHairProfileRepository, the sign-in coordinator as app.shared.PeltaViaProfileRepository (aliases).
 */
interface SkinAndHairProfileRepository {
    suspend fun refreshProfile(): Result<Any?>

    suspend fun refreshAnswers(): Result<Any?>

    fun observeProfile(): Flow<Any?>

    suspend fun fetchTipById(tipId: String): Any?

    suspend fun fetchAllAnswers(): Any?

    fun observeSelectedAnswers(): Flow<Any?>

    /** Refreshes the profile; force refetches it even when a stored copy is fresh. */
    suspend fun refreshProfile(force: Boolean): Any?

    /** Fetches the questionnaire's questions with their answers and stores them (FetchPeltaViaQuestionsWorker). */
    suspend fun getQuestionsAndAnswers(): Any?

    /** The user's skin & hair profile as the server keeps it. */
    suspend fun getPeltaViaProfile(): Result<Any>

    /** Sends the profile back with the user's nickname (UpdatePeltaViaProfileWorker). */
    suspend fun updatePeltaViaProfile(peltaViaProfile: Any, nickname: String): Result<Unit>

    /** Clears the pending-update mark once the profile has been sent. */
    suspend fun markParamsUpdateCompleted()

    /** The stored profile, or null when none is stored. */
    suspend fun getProfile(): Any?

    suspend fun getCachedTips(): Any?

    suspend fun saveTips(tips: Any?)

    /** Whether the answer to the "sex" question is the woman answer. */
    suspend fun isWomanSelected(): Boolean

    /** Fetches the skin profile again (the sign-in coordinator calls it after the account changes). */
    suspend fun fetchSkinProfile(): Any?

    /** Fetches the hair profile again. */
    suspend fun fetchHairProfile(): Any?
}
