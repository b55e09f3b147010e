/*
 * A login action that holds one ErrorDialogType2 value, compared by that value.
 */
package app.login2

import product2.ErrorDialogType2

data class ShowError(
    val errorDialogType: ErrorDialogType2
) : LoginAction
