/*
 * Wraps an updated user name string as a UserAction.
 */
package app.login

data class OnUpdateUserName(val userName: String) : UserAction()
