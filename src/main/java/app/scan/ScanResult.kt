package app.scan

/** One decoded barcode: its text and the decoder's payload (null when the decoder gave none). */
data class ScanResult(val text: String, val payload: Any?) {
    /** The barcode's format (the decoder's payload) and value, as the submit flow looks the barcode up. */
    val barcodeType: String get() = payload?.toString().orEmpty()
    val code: String get() = text
}
