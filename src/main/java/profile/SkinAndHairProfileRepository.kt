package profile

import kotlinx.coroutines.flow.Flow

/**
 * The skin & hair profile: its tips and the user's answers, kept in Room and refreshed from the server
 * (SkinProfileRepository). Results are typed as far as the implementation states them; the members taking
 * answer entities are not declared here.
 */
interface SkinAndHairProfileRepository {
    suspend fun refreshProfile(): Result<Any?>

    suspend fun refreshAnswers(): Result<Any?>

    fun observeProfile(): Flow<Any?>

    suspend fun fetchTipById(tipId: String): Any?

    suspend fun fetchAllAnswers(): Any?

    fun observeSelectedAnswers(): Flow<Any?>
}
