/*
 * Carries a barcode's value and format, both plain strings, as a ScreenAction subclass.
 */
package app.barcode.camera

internal data class OnOpenSubmitProduct(val barcodeValue: String, val barcodeFormat: String) : ScreenAction()
