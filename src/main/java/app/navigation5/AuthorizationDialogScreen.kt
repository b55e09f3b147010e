/*
 * Carries an AuthorizationOrigin value as a NavigationScreen, with structural equality on that
 * value.
 */
package app.navigation5

import app.common.WhereAuthorizationToDialogScreen as AuthorizationOrigin

data class AuthorizationDialogScreen(
    val whereAuthorizationToDialogScreen: AuthorizationOrigin
) : NavigationScreen()
