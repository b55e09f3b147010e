/*
 * An error action whose only payload is an ErrorDialogType2.
 */
package update.error

import product2.ErrorDialogType2

data class UpdateErrorType(val errorType: ErrorDialogType2) : ErrorAction()
