/*
 * QaEvent with the error dialog type; separate from login.dialog.ShowError, a DialogEffect.
 */
package qa.discussion

import product2.ErrorDialogType2

internal data class ShowError(
    val errorDialogType: ErrorDialogType2,
) : QaEvent()
