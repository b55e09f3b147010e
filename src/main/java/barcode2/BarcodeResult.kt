/*
 * Holds a decoded barcode string and its format. Equality and hashing both use the string and the
 * format, so two results match only when both agree.
 */
package barcode2

class BarcodeResult(val format: BarcodeFormat, val barcode: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeResult) return false

        if (barcode != other.barcode) return false
        return format == other.format
    }


    override fun hashCode(): Int {
        var result = barcode.hashCode()
        result = 31 * result + format.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is not the class name, and it nests the string inside a
        // BarcodeValue(value=...) wrapper.
        return "BarcodeRecognitionResult(barcode=${"BarcodeValue(value=$barcode)"}, format=$format)"
    }


}
