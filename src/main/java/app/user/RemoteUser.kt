/*
 * Holds a user record with a numeric server id, using hand-written equality, hashing and string
 * form over all five fields.
 */
package app.user

import app.notification2.NotificationToken

class RemoteUser(
    val serverUserId: Int,
    val avatarId: Int,
    val email: String,
    val name: String,
    val token: String?
) {

    /**
     * Folds the fields with the multiplier 31 in the same order equals checks them; a null token
     * adds 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = serverUserId.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatarId.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    /**
     * Equal only when all five fields match; two null tokens count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteUser) return false
        if (serverUserId != other.serverUserId) return false
        if (email != other.email) return false
        if (name != other.name) return false
        if (avatarId != other.avatarId) return false
        if (token != other.token) return false
        return true
    }

    /**
     * avatarId is printed via AvatarIdFormatter and a non-null token via NotificationToken.
     */
    override fun toString(): String {
        val avatarId = AvatarIdFormatter.format(avatarId)
        val token = if (token == null) "null" else NotificationToken(token).toString()
        return "RemoteUser(serverUserId=$serverUserId, email=$email, name=$name, avatarId=$avatarId, token=$token)"
    }
}
