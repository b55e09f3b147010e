package app.user

/** The text of an avatar id inside a user's toString, as a value class prints it. */
object AvatarIdFormatter {
    fun format(avatarId: Int): String = "AvatarId(id=$avatarId)"
}
