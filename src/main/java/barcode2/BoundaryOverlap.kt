/*
 * An Overlap case that carries one barcode box. Equality and hashing both defer to the box's own
 * methods, so two instances match exactly when their boxes are equal.
 */
package barcode2

import geometry.Rect
import scanning.Overlap

class BoundaryOverlap(val barcodeBox: Rect) : Overlap() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundaryOverlap) return false

        return barcodeBox == other.barcodeBox
    }

    override fun hashCode(): Int {
        return barcodeBox.hashCode()
    }


    override fun toString(): String {
        return "BoundaryOverLap(barcodeBox=$barcodeBox)"
    }


}
