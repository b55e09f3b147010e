/*
 * Data class ViewEvent subtype that carries one ErrorDialogType2 value.
 */
package app.ui.base

import product2.ErrorDialogType2

data class ShowError(val errorDialogType: ErrorDialogType2) : ViewEvent()
