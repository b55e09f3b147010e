/*
 * Game event carrying the type of error dialog to show.
 */
package app.game

import product2.ErrorDialogType2

data class ShowError(val dialogType: ErrorDialogType2) : GameEvent()
