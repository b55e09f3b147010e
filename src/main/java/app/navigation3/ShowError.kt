/*
 * Community action that asks for an error dialog of the given type.
 */
package app.navigation3

import product2.ErrorDialogType2

internal data class ShowError(val errorDialogType: ErrorDialogType2) : CommunityAction()
