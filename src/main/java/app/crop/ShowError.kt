/*
 * Marker event asking the screen to show an error dialog of the given type.
 */
package app.crop

import errordialog.ErrorDialogType

data class ShowError(val errorDialogType: ErrorDialogType) : UiMarker
