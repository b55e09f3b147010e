/*
 * Pairs a barcode's value with its format, as a ProductInfo value object that compares and hashes
 * by both fields.
 */
package app.core

class Recognition(
    val barcodeValue: String,
    val barcodeFormat: String,
) : ProductInfo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Recognition) return false

        if (barcodeValue != other.barcodeValue) return false
        if (barcodeFormat != other.barcodeFormat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = barcodeValue.hashCode()
        // Mixes the second field in with multiplier 31, e.g. value hash 5 and format hash 2 give
        // 31*5+2 = 157, so swapping the fields changes the hash.
        result = 31 * result + barcodeFormat.hashCode()
        return result
    }

    override fun toString(): String {
        return "Recognition(barcodeValue=$barcodeValue, barcodeFormat=$barcodeFormat)"
    }
}
