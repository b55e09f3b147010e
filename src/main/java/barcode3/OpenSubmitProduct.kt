/*
 * An action carrying a barcode's value and its format, both as strings.
 */
package barcode3

data class OpenSubmitProduct(
    val barcodeValue: String,
    val barcodeFormat: String,
) : Action()
