/*
 * An Overlap case that holds a barcode's format, display value and box. Equality requires all
 * three to match, checked in that order, and the hash combines the same three fields.
 */
package barcode2

import geometry.Rect
import scanning.Overlap

class PerfectMatch(
    val barcodeFormat: BarcodeFormat,
    val displayValue: String,
    val barcodeBox: Rect
) : Overlap() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerfectMatch) return false

        if (barcodeFormat != other.barcodeFormat) return false
        if (displayValue != other.displayValue) return false
        return barcodeBox == other.barcodeBox
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. For example, field hashes 1, 2
     * and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = barcodeFormat.hashCode()
        result = 31 * result + displayValue.hashCode()
        result = 31 * result + barcodeBox.hashCode()
        return result
    }

    override fun toString(): String {
        return "PerfectMatch(barcodeFormat=$barcodeFormat, displayValue=$displayValue, barcodeBox=$barcodeBox)"
    }


}
