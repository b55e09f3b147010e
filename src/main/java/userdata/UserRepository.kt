package userdata

import app.user.UserIdentity
import kotlinx.coroutines.flow.Flow

/** The stored user as the profile screen (app/flow7/ProfileViewModel) reads it: LoggedIn or Anonymous, null when none. */
interface UserRepository {
    fun observeUserInfo(): Flow<UserIdentity?>

    suspend fun getUserInfo(): UserIdentity?
}
