/*
 * Pairs a barcode format with its display value as PointerData. Equality checks the value first
 * and then the format. The hash folds the value's hash with the format's, using the multiplier 31.
 */
package barcode2

class FoundResult(val barcodeFormat: BarcodeFormat, val displayValue: String) :
    PointerData {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoundResult) return false

        if (displayValue != other.displayValue) return false
        if (barcodeFormat != other.barcodeFormat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayValue.hashCode()
        result = 31 * result + barcodeFormat.hashCode()
        return result
    }


    override fun toString(): String {
        return "Found(displayValue=$displayValue, barcodeFormat=$barcodeFormat)"
    }


}
