/*
 * Subclass of EmptyBase that carries one ErrorDialogType2 value for the error to show.
 */
package app.analytics2

import product2.ErrorDialogType2

data class ShowError(
    val errorDialogType: ErrorDialogType2
): EmptyBase()
