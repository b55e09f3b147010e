/*
 * Dialog effect that carries which error dialog type should be shown.
 */
package login.dialog

import product2.ErrorDialogType2

internal data class ShowError(
    val dialogType: ErrorDialogType2,
) : DialogEffect()
