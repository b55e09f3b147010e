/*
 * Barcode state that carries the boundary box of a detected barcode.
 */
package app.base2

import app.boundary.ObjectBoundaryBox

data class OutOfBoundary(
    val barcodePositionBox: ObjectBoundaryBox
) : BarcodeState()
