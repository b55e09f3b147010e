package app.user

/**
 * A row of the `user` table (UserInsertAdapter writes it, UserListCallable reads it back positionally): the local
 * user, its backend id once synchronized, avatar, push token, account type, sync and active state.
 */
data class ReviewModel(
    val userId: String,
    val serverUserId: Int?,
    val email: String,
    val name: String,
    val avatarId: Int,
    val notificationToken: String?,
    val type: UserType,
    val synchronizationType: SynchronizationType,
    val status: ActiveState,
    val createdTimestamp: Long,
)

/** The user row's synchronization_type column: the account's sync state (SYNC / NOT_SYNC). */
typealias SynchronizationType = SyncType

/** The user row's status column, stored by name (NetworkMonitor.activeStateToString / parseActiveState). */
enum class ActiveState { ACTIVE, NOT_ACTIVE }
