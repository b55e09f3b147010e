package userdomain

import app.user.UserIdentity
import kotlinx.coroutines.flow.Flow

/** The profile screen's view of the signed-in user (app/flow7/ProfileViewModel): the user, its session, name changes. */
interface UserInteractor {
    /** The stored user; each change (avatar, name) is emitted again. */
    val user: Flow<UserIdentity>

    /** The current session, or null when there is none. */
    val session: Flow<Any?>

    /** Loads the user again; [force] also reloads it from the server. */
    suspend fun refreshUser(force: Boolean)

    /** Stores [name] as the user's name and sends it to the server. */
    suspend fun updateUserName(name: String)
}
