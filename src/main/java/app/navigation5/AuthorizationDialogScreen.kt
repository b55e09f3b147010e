package app.navigation5

import product2.AuthorizationOrigin

/**
 * The origin is the only state, so equal origins give equal screen instances.
 */
data class AuthorizationDialogScreen(
    val whereAuthorizationToDialogScreen: AuthorizationOrigin
) : NavigationScreen()
