/*
 * Action carrying the error dialog type that should be shown.
 */
package userreview

import app.dialog.ErrorDialogType

internal data class ShowError(val errorDialogType: ErrorDialogType) : UserReviewAction()
