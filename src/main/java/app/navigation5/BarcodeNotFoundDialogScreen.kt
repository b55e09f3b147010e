/*
 * Pairs a barcode value string and a format string in a NavigationScreen; neither may be null.
 */
package app.navigation5

data class BarcodeNotFoundDialogScreen(
    val barcodeValue: String, val barcodeFormat: String
) : NavigationScreen()
