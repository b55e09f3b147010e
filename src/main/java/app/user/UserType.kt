package app.user

/** Whether the user is signed in or uses the app anonymously; stored and sent by name. */
enum class UserType {
    ANONYMOUS, LOGGED_IN;

    companion object {
        /** The type the backend names by [code]; an unknown code counts as anonymous. */
        fun fromCode(code: String?): UserType = entries.firstOrNull { it.name == code } ?: ANONYMOUS
    }
}
