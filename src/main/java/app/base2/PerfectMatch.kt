/*
 * Barcode state carrying a barcode's format, display text and boundary box.
 */
package app.base2

import app.boundary.ObjectBoundaryBox

data class PerfectMatch(
    val barcodeFormatMl: BarcodeFormat,
    val displayValue: String,
    val barcodePositionBox: ObjectBoundaryBox,
) : BarcodeState()
