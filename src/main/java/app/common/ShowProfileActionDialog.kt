/*
 * Marker event carrying the user profile action that a dialog should show.
 */
package app.common

import product2.UserProfileAction

data class ShowProfileActionDialog(val userProfileAction: UserProfileAction) : AppMarker()
