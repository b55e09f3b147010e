/*
 * A singleton Overlap state that carries no data. It is equal only to itself.
 */
package barcode2

import geometry.Points
import geometry.Size
import scanning.Overlap

object Initial : Overlap() {

    init {
        // Zero-sized geometry is built once; the values are not kept
        Points(0f, 0f, 0f, 0f)
        Size(0f, 0f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Initial) return false

        return true
    }

    override fun hashCode(): Int {
        // A constant hash stays consistent with equals, because every reference to Initial is the
        // same object.
        return 1240798713
    }

    override fun toString(): String {
        return "Initial"
    }

}
