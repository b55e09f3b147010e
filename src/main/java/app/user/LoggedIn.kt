/*
 * Represents a user identity that also has a UserEmail; its properties override UserIdentity's
 * abstract ones and also feed its constructor.
 */
package app.user

import app.notification2.NotificationToken
import app.ui.common.userIdToString
import app.ui.compose2.formatUserName

data class LoggedIn(
    override val userId: String,
    override val serverUserId: ServerUserId?,
    val email: UserEmail,
    override val name: String,
    override val userAvatar: UserAvatar,
    override val synchronizationType: SyncType,
    override val notificationToken: String?
) : UserIdentity(userId, userAvatar, name, synchronizationType) {

    /**
     * userId and name are formatted by userIdToString and formatUserName; a non-null token is
     * printed through NotificationToken, and a null one as the text null.
     */
    override fun toString(): String {
        val userId = userIdToString(userId)
        val name = formatUserName(name)
        val token = if (notificationToken == null) "null" else NotificationToken(notificationToken).toString()
        return "LoggedIn(userId=$userId, serverUserId=$serverUserId, email=$email, name=$name, userAvatar=$userAvatar, synchronizationType=$synchronizationType, notificationToken=$token)"
    }
}
