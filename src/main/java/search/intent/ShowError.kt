/*
 * Search effect carrying an ErrorDialogType for the error dialog to show.
 */
package search.intent

import errordialog.ErrorDialogType

data class ShowError(
    val errorDialogType: ErrorDialogType,
) : SearchEffect()
