package data

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.NetworkMonitor
import app.data.UserListCallable
import app.network3.NetworkApi
import app.user.ActiveState
import app.user.Anonymous
import app.user.LoggedIn
import app.user.ReviewModel
import app.user.ServerUserId
import app.user.SyncType
import app.user.UserAvatar
import app.user.UserEmail
import app.user.UserIdentity
import app.user.UserType
import domain.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import user.network.UpdateUserRequest

/**
 * The signed-in user (workers 61 and 63, the account screens): the active row of the Room `user` table through its
 * DAO ([userDao], OnSkinDatabase's NetworkMonitor, read with UserListCallable) and the account on the backend
 * ([remote]: GET and PUT auth/v1/users/me). A name or avatar the user changed is stored with NOT_SYNC and sent by the
 * workers, which mark the row SYNC once the backend took it.
 */
class UserRepositoryImpl(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val userDao: NetworkMonitor,
    @JvmField val remote: NetworkApi,
) : UserRepository {

    private val database: RoomDatabase get() = userDao.first as RoomDatabase

    private fun activeUserQuery(): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM user WHERE status IN (?) ORDER BY created_timestamp DESC", 1).apply { bindString(1, ActiveState.ACTIVE.name) }

    /** The active user's row (the newest active one, as the first commit's getActiveUsers reads it), or null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getUser(): ReviewModel? = withContext(dispatcher) {
        (UserListCallable(userDao, activeUserQuery(), 0).call() as List<ReviewModel>).firstOrNull()
    }

    /** The active user's row as it changes. */
    @Suppress("UNCHECKED_CAST")
    fun userFlow(): Flow<ReviewModel?> =
        CoroutinesRoom.createFlow(database, false, arrayOf("user"), UserListCallable(userDao, activeUserQuery(), 1))
            .map { (it as List<ReviewModel>).firstOrNull() }
            .flowOn(dispatcher)

    private fun identityFlow(): Flow<UserIdentity?> = userFlow().map { it?.toIdentity() }

    private suspend fun save(row: ReviewModel) = withContext(dispatcher) { userDao.upsert(row) }

    /**
     * Stores [row] over the active row it was read from. A row that was deleted or made inactive meanwhile (a sign-out
     * while the account was being read) stays so, rather than coming back as the active user.
     */
    private suspend fun saveIfActive(row: ReviewModel) = withContext(dispatcher) {
        execute(
            "UPDATE user SET server_user_id = ?, name = ?, avatar_id = ?, synchronization_type = ? WHERE user_id = ? AND type = ? AND status = ?",
            row.serverUserId, row.name, row.avatarId, row.synchronizationType.name, row.userId, row.type.name, ActiveState.ACTIVE.name,
        )
    }

    /** Runs one statement in a transaction, so Room's flows of the table see the change. */
    private fun execute(sql: String, vararg args: Any?) = database.runInTransaction { database.openHelper.writableDatabase.execSQL(sql, args) }

    /**
     * Sends [request] for the active user and marks the row synced once the backend took it. As the first commit's
     * name and avatar workers (app.tasks2.WorkerTaskCoroutine) do, only a signed-in user is sent; an anonymous one fails.
     */
    private suspend fun send(request: (ReviewModel) -> UpdateUserRequest): Result<Unit> {
        val user = getUser()?.takeIf { it.type == UserType.LOGGED_IN } ?: return Result.failure(IllegalStateException("No signed-in user is stored"))
        return withContext(dispatcher) { remote.patchCurrentUser(request(user)) }.map {
            saveIfActive(user.copy(serverUserId = it.serverUserId, synchronizationType = SyncType.SYNC))
        }
    }

    override suspend fun deleteAll() = withContext(dispatcher) { execute("DELETE FROM user") }

    override suspend fun fetchRemote(): Result<Any?> = withContext(dispatcher) { remote.getCurrentUser() }

    override suspend fun syncToRemote(): Any? = send { UpdateUserRequest(avatar = it.avatarId.toString(), name = it.name) }

    override fun observeLocal(): Flow<Any?> = userFlow()

    /**
     * Reads the account from the backend and stores its server id, name and avatar in the active row; the result is
     * the account as the sign-in coordinator reads it (app.user.RemoteUser).
     */
    override suspend fun refreshAll(): Result<Any?> {
        // Read before the request, so that the answer is stored for the user it was asked for.
        val stored = getUser()
        return fetchRemote().onSuccess { response ->
            val account = response as user.network.UserResponse
            val user = stored ?: return@onSuccess
            saveIfActive(
                user.copy(
                    serverUserId = account.serverUserId,
                    name = account.name ?: user.name,
                    avatarId = account.avatar?.toIntOrNull() ?: user.avatarId,
                    synchronizationType = SyncType.SYNC,
                )
            )
        }.map { response ->
            val account = response as user.network.UserResponse
            app.user.RemoteUser(
                account.serverUserId, account.avatar?.toIntOrNull() ?: 0, account.email.orEmpty(), account.name.orEmpty(),
                account.fcmToken,
            )
        }
    }

    override suspend fun getCurrentUser(): UserIdentity? = getUser()?.toIdentity()

    override suspend fun loadUser(): UserIdentity? = getCurrentUser()

    /** The active user's name; empty when no user is stored. */
    override suspend fun getUserName(): String = getUser()?.name.orEmpty()

    override suspend fun changeUserName(): Result<Unit> = send { UpdateUserRequest(avatar = null, name = it.name) }

    override suspend fun updateUserAvatarFile(): Result<Unit> = send { UpdateUserRequest(avatar = it.avatarId.toString(), name = null) }

    /** The `user` table has no column for it. */
    override suspend fun updateIsWomanStatus(isWoman: Boolean) {
        throw UnsupportedOperationException("The user table keeps no woman status")
    }

    override suspend fun saveLoggedInUser(user: UserIdentity) = saveIdentity(user)

    override suspend fun saveRegisteredUser(user: UserIdentity) = saveIdentity(user)

    /** Stores [user] as the active user; any other stored user stops being active. */
    private suspend fun saveIdentity(user: UserIdentity) {
        val type = if (user is LoggedIn) UserType.LOGGED_IN else UserType.ANONYMOUS
        withContext(dispatcher) {
            execute("UPDATE user SET status = ? WHERE NOT (user_id = ? AND type = ?)", ActiveState.NOT_ACTIVE.name, user.userId, type.name)
            // The same user under its other type (the anonymous row of a user now signed in) is the same device's user: one row.
            execute("DELETE FROM user WHERE user_id = ? AND type != ?", user.userId, type.name)
        }
        save(
            ReviewModel(
                user.userId, user.serverUserId?.value, (user as? LoggedIn)?.email?.email.orEmpty(), user.name, user.userAvatar.id,
                user.notificationToken, type, user.synchronizationType, ActiveState.ACTIVE, System.currentTimeMillis(),
            )
        )
    }

    /** Room's flows of the `user` table see changes on their own; this asks the tracker to check now. */
    override suspend fun notifyUserChanged() = database.invalidationTracker.refreshVersionsAsync()

    override suspend fun resetSession() = withContext(dispatcher) { execute("DELETE FROM authorization_session") }

    override suspend fun deleteUser() = withContext(dispatcher) { execute("DELETE FROM user WHERE status = ?", ActiveState.ACTIVE.name) }

    override val currentUser: Flow<Any?> get() = identityFlow()

    override fun observeUser(): Flow<Any?> = identityFlow()

    override fun getUserInfo(): Flow<Any?> = identityFlow()

    override val profile: Flow<Any?> get() = identityFlow()

    override suspend fun reloadUser() {
        refreshAll()
    }

    override suspend fun refreshUser() {
        refreshAll()
    }

    private fun ReviewModel.toIdentity(): UserIdentity {
        val serverId = serverUserId?.let { ServerUserId(it) }
        val avatar = UserAvatar.fromId(avatarId)
        return if (type == UserType.LOGGED_IN) {
            LoggedIn(userId, serverId, UserEmail(email), name, avatar, synchronizationType, notificationToken)
        } else {
            Anonymous(userId, serverId, name, avatar, synchronizationType, notificationToken)
        }
    }
}
