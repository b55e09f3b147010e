package app.user

/** The avatars a user can pick, by the id the profile stores. */
enum class UserAvatar(val id: Int) {
    BEAR(1), CAT(2), CAT_LIGHT(3), DEER(4), DOG(5), DOG_LIGHT(6), FOX(7), HEDGEHOG(8), HIPPOPOTAMUS(9),
    LAMA(10), LAMA_LIGHT(11), LION(12), PANDA(13), PIG(14), SHEEP(15), TIGER(16), ZEBRA(17);

    companion object {
        val all: List<UserAvatar> get() = entries
        val fallback: UserAvatar get() = BEAR

        fun fromId(id: Int): UserAvatar = entries.firstOrNull { it.id == id } ?: fallback

        /** The avatar with [id], else [default]. */
        fun findByIdOrDefault(default: UserAvatar, id: Int): UserAvatar = entries.firstOrNull { it.id == id } ?: default
    }
}
