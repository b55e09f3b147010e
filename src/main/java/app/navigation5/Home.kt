/*
 * Navigation destination carrying a barcode's value and format as strings.
 */
package app.navigation5

data class Home(
    val barcodeValue: String,
    val barcodeFormat: String,
) : NavigationScreen()
