package domain

import app.user.UserIdentity
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user, kept locally and synced with the server; SkinCareRepository runs each operation on the
 * IO dispatcher. The workers, view models and the sign-in coordinator reach this one repository under several
 * names (repository., app.repository., app.shared., app.user., user., pf.UserRepository are aliases of it).
 * Results whose types no file defines yet are Any?.
 */
interface UserRepository {
    suspend fun deleteAll()

    suspend fun fetchRemote(): Result<Any?>

    suspend fun syncToRemote(): Any?

    fun observeLocal(): Flow<Any?>

    suspend fun refreshAll(): Result<Any?>

    /** The stored user, or null when none is stored. */
    suspend fun getCurrentUser(): UserIdentity?

    /** The stored user under the name the skin helper (app.repository2) reads it by. */
    suspend fun getUserState(): UserIdentity? = getCurrentUser()

    /** Reads the stored user again from the local store. */
    suspend fun loadUser(): UserIdentity?

    suspend fun getUserName(): String

    /** Sends the stored user name to the server (UpdateUserNameWorker). */
    suspend fun changeUserName(): Result<Unit>

    /** Uploads the stored avatar choice to the server (UpdateUserAvatarWorker). */
    suspend fun updateUserAvatarFile(): Result<Unit>

    suspend fun updateIsWomanStatus(isWoman: Boolean)

    suspend fun saveLoggedInUser(user: UserIdentity)

    suspend fun saveRegisteredUser(user: UserIdentity)

    suspend fun notifyUserChanged()

    suspend fun resetSession()

    suspend fun deleteUser()

    val currentUser: Flow<Any?>

    fun observeUser(): Flow<Any?>

    fun getUserInfo(): Flow<Any?>

    val profile: Flow<Any?>

    suspend fun reloadUser()

    suspend fun refreshUser()
}
