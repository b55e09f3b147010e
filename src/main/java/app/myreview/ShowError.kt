/*
 * Review effect carrying the error dialog type to show.
 */
package app.myreview

import product2.ErrorDialogType

data class ShowError(
    val errorDialogType: ErrorDialogType,
) : MyReviewEffect
