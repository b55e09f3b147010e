/*
 * Immutable dialog state pairing an authorization UI model with a login type.
 */
package login.dialog

import app.auth.AuthorizationUi
import loginflow.LoginType

data class AuthorizationDialogState(
    val authorization: AuthorizationUi,
    val type: LoginType,
)
