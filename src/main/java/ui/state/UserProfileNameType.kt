package ui.state

/** State of the user's profile name field. */
sealed class UserProfileNameType {
    data object Idle : UserProfileNameType()
}
