/*
 * User details for the thread UI, where the id may be null.
 */
package app.thread

import app.user.ServerUserId

data class UserUi(
    val userId: ServerUserId?,
    val isLoggedIn: Boolean
)
