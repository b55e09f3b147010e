/*
 * Review screen state that shows an error dialog of the given ErrorDialogType2.
 */
package app.review3

import product2.ErrorDialogType2

data class ShowError(
    val errorDialogType: ErrorDialogType2,
) : ReviewScreenState()
