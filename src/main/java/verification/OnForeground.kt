/*
 * EmailAuthorizationAction holding one email string, compared by value as a data class.
 */
package verification

data class OnForeground(val email: String) : EmailAuthorizationAction()
