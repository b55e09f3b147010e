/*
 * Wraps a UserProfileAction, imported as ProfileAction, in a NavigationScreen.
 */
package app.navigation5

import product2.UserProfileAction as ProfileAction

data class ProfileActionDialogScreen(
    val userProfileAction: ProfileAction
) : NavigationScreen()
