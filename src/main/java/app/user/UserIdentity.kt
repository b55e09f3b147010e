/*
 * Sealed base for user identities; the constructor parameters are not stored, so every value comes
 * from the subclasses' overrides.
 */
package app.user

sealed class UserIdentity(
    userId: String,
    userAvatar: UserAvatar,
    name: String,
    synchronizationType: SyncType
) {

    abstract val userId: String

    abstract val userAvatar: UserAvatar

    abstract val name: String

    abstract val synchronizationType: SyncType

    abstract val serverUserId: ServerUserId?

    abstract val notificationToken: String?
}
