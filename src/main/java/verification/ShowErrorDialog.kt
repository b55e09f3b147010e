/*
 * HairAge subtype carrying an ErrorDialogType2; equality compares only the dialog type.
 */
package verification

import product2.ErrorDialogType2

data class ShowErrorDialog(val dialogType: ErrorDialogType2) : HairAge()
