/*
 * Extends ChatEventBase with an ErrorDialogType2, and it is compared and hashed by that value.
 */
package app.actions5

import product2.ErrorDialogType2

data class ShowError(val errorDialogType: ErrorDialogType2) : ChatEventBase()
