/*
 * An Overlap case for a barcode box, with equals and hashCode both deferring to the box. A
 * BoundaryOverlap holding an equal box still never equals it, because of the type check.
 */
package barcode2

import geometry.Rect
import scanning.Overlap

class OutOfBoundary(val barcodeBox: Rect) : Overlap() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutOfBoundary) return false

        return barcodeBox == other.barcodeBox
    }

    override fun hashCode(): Int {
        return barcodeBox.hashCode()
    }


    override fun toString(): String {
        return "OutOfBoundary(barcodeBox=$barcodeBox)"
    }

}
