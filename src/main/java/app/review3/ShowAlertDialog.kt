/*
 * Review screen state that shows an exit dialog of the given ExitDialogType.
 */
package app.review3

data class ShowAlertDialog(
    val exitDialogTypeUi: ExitDialogType,
) : ReviewScreenState()
