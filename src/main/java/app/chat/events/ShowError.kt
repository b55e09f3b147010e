/*
 * Dialog event asking the UI to show the given error dialog type.
 */
package app.chat.events

import product2.ErrorDialogType2

data class ShowError(val errorDialogType: ErrorDialogType2) : DialogEvent()
