package userdomain

import androidx.work.OneTimeWorkRequest
import app.state5.UniqueWorkManager
import app.user.Anonymous
import app.user.LoggedIn
import app.user.SyncType
import app.user.UserAvatar
import app.user.UserIdentity
import app.work.delegatedInputData
import com.cyridex.cosmetics.worker.DelegatingWorker
import com.cyridex.cosmetics.worker.cases.UpdateUserAvatarWorker
import com.cyridex.cosmetics.worker.cases.UpdateUserNameWorker
import domain.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass

/**
 * The name-and-avatar screens' side of the stored user: the active user of [users] (the Room `user` row), and
 * a new name or avatar kept there as not yet synced, then sent by worker 63 (UpdateUserNameWorker /
 * UpdateUserAvatarWorker, PUT auth/v1/users/me) under its unique name, with the new value as its input
 * (USER_NAME_TO_UPDATE / USER_AVATAR_TO_UPDATE).
 */
class AccountUserInteractor(
    private val users: UserRepository,
    private val workManager: UniqueWorkManager,
) : UserInteractor, userdata.UserRepository {

    override val user: Flow<UserIdentity> get() = users.observeUser().filterIsInstance<UserIdentity>()

    /** The session is the active user's: a new sign-in (or sign-out) gives another user id. */
    override val session: Flow<Any?> get() = users.observeUser().map { (it as? UserIdentity)?.userId }

    /** Without [force], a name or avatar that is not sent yet is not overwritten by the server's. */
    override suspend fun refreshUser(force: Boolean) {
        if (force || users.getCurrentUser()?.synchronizationType != SyncType.NOT_SYNC) users.refreshUser()
    }

    override suspend fun updateUserName(name: String) {
        users.getCurrentUser()?.let { users.saveLoggedInUser(it.changed(name = name)) }
        enqueue(UpdateUserNameWorker::class, "USER_NAME_TO_UPDATE", name)
    }

    /** Stores the avatar [avatarId] (a UserAvatar id) as the user's and sends it. */
    suspend fun saveAvatar(avatarId: Int) {
        users.getCurrentUser()?.let { users.saveLoggedInUser(it.changed(avatar = UserAvatar.fromId(avatarId))) }
        enqueue(UpdateUserAvatarWorker::class, "USER_AVATAR_TO_UPDATE", avatarId)
    }

    override fun observeUserInfo(): Flow<UserIdentity?> = users.observeUser().map { it as UserIdentity? }

    override suspend fun getUserInfo(): UserIdentity? = users.getCurrentUser()

    private fun UserIdentity.changed(name: String = this.name, avatar: UserAvatar = userAvatar): UserIdentity = when (this) {
        is LoggedIn -> copy(name = name, userAvatar = avatar, synchronizationType = SyncType.NOT_SYNC)
        is Anonymous -> copy(name = name, userAvatar = avatar, synchronizationType = SyncType.NOT_SYNC)
    }

    private fun enqueue(worker: KClass<*>, key: String, value: Any) {
        val input = delegatedInputData(worker) {
            if (value is Int) it.putInt(key, value) else it.putString(key, value.toString())
        }
        workManager.enqueueUnique(
            worker.java.simpleName,
            OneTimeWorkRequest.Builder(DelegatingWorker::class.java).setInputData(input).build(),
        )
    }
}
