/*
 * Carries barcode value and format strings as a ScreenAction subclass, with the same fields as
 * OnOpenSubmitProduct.
 */
package app.barcode.camera

internal data class OnShowBarcodeNotFoundDialog(val barcodeValue: String, val barcodeFormat: String) : ScreenAction()
