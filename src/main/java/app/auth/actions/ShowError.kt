/*
 * UI effect that shows an error dialog, using the default dialog type unless another is passed.
 */
package app.auth.actions

import app.ui.dialog.GeneralErrorDialogType

data class ShowError(val errorDialogType: GeneralErrorDialogType = GeneralErrorDialogType) : AuthUiEffect
