/*
 * Pairs an email string with a VerifyCodeOrigin value in a NavigationScreen, and equality compares
 * both.
 */
package app.navigation5

import product2.WhereVerifyCodeDialogScreen as VerifyCodeOrigin

data class VerifyCodeDialogScreen(
    val email: String,
    val whereVerifyCodeDialogScreen: VerifyCodeOrigin
) : NavigationScreen()
