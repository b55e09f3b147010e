package app.navigation5

/** The submit-product flow for a scanned barcode that the catalog doesn't know. */
data class SubmitProductScreen(val barcodeValue: String, val barcodeFormat: String) : NavigationScreen()
