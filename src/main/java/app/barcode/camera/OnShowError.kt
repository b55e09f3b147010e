/*
 * Carries an ErrorDialogType2 as a ScreenAction subclass, compared by value as a data class.
 */
package app.barcode.camera

import product2.ErrorDialogType2

internal data class OnShowError(val errorDialogType: ErrorDialogType2) : ScreenAction()
