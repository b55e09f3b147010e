package scanner

/** One-off effects of the scanner screen, handled by its effect lambda. */
sealed interface ScannerEffect

data object CloseScanner : ScannerEffect

/** Hand a barcode scan request to the screen below the scanner and close it. */
data object ScanBarcode : ScannerEffect

data object ShowScannerDialog : ScannerEffect

data object OpenScannerScreen : ScannerEffect

/** Open the screen of the scanned item. */
data class OpenScannedItem(val value: String) : ScannerEffect
