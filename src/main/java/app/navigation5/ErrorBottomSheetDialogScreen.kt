/*
 * Navigation destination whose only argument is an ErrorDialogType2 value.
 */
package app.navigation5

import product2.ErrorDialogType2

data class ErrorBottomSheetDialogScreen(
    val errorDialogType: ErrorDialogType2,
) : NavigationScreen()
