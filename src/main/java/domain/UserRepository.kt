package domain

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's skin & hair profile data, kept locally and synced with the server; SkinCareRepository
 * runs each operation on the IO dispatcher. Only the members whose types exist are declared here.
 */
interface UserRepository {
    suspend fun deleteAll()

    suspend fun fetchRemote(): Result<Any?>

    suspend fun syncToRemote(): Any?

    fun observeLocal(): Flow<Any?>

    suspend fun refreshAll(): Result<Any?>
}
