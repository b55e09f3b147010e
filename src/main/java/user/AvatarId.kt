package user

/**
 * The id of one of the user's animal avatars (UserAvatar.id), as the account stores it.
 */
data class AvatarId(val id: Int)
