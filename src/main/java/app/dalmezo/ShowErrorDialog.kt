/*
 * ReviewEffect carrying one ErrorDialogType2 value as its only field.
 */
package app.dalmezo

import product2.ErrorDialogType2

data class ShowErrorDialog(
    val dialogType: ErrorDialogType2,
) : ReviewEffect
