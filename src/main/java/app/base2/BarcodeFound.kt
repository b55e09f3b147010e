/*
 * Carries a decoded barcode's text value and format as a BarcodeResult.
 */
package app.base2

data class BarcodeFound(val barcodeValue: String, val barcodeFormat: BarcodeFormat) :
    BarcodeResult
