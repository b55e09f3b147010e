package app.scan

/** One decoded barcode: its text and the decoder's payload (null when the decoder gave none). */
data class ScanResult(val text: String, val payload: Any?)
