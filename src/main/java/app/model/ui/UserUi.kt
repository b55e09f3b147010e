package app.model.ui

import app.user.ServerUserId

/**
 * Represents a user in the user interface.
 *
 * @property userId The unique identifier for the user on the server.
 * @property isLoggedIn Indicates whether the user is currently logged in.
 */
data class UserUi(
    val userId: ServerUserId?,
    val isLoggedIn: Boolean,
)
