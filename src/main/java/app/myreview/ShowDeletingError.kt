/*
 * Review effect carrying the error dialog type for a deletion error.
 */
package app.myreview

import product2.ErrorDialogType

data class ShowDeletingError(
    val errorDialogType: ErrorDialogType,
) : MyReviewEffect
