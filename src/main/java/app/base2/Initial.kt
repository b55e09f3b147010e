/*
 * Singleton barcode state; it holds only a private frame size with zero points and zero size.
 */
package app.base2

import app.boundary.RectPoints
import app.boundary.SizeValue

data object Initial : BarcodeState() {

    private val initialBoundaryFrameSize = FrameSize(
        globalPoints = RectPoints(0F, 0F, 0F, 0F),
        size = SizeValue(0F, 0F),
    )
}
