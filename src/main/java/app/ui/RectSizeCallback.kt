/*
 * Each call sends callback a SetBarcodeBoundaryArea rectangle from the origin to the fixed width
 * and height, for example 0,0 to 640,480. The given coordinates are ignored.
 */
package app.ui

import android.graphics.RectF
import app.barcode.camera.SetBarcodeBoundaryArea
import layout.Coordinates

internal class RectSizeCallback(
    val callback: (app.barcode.camera.SetBarcodeBoundaryArea) -> Unit,
    val width: Int,
    val height: Int,
) : kotlin.jvm.functions.Function1<Coordinates, Unit> {

    override fun invoke(it: Coordinates) {
        val area = RectF(0f, 0f, width.toFloat(), height.toFloat())
        callback(SetBarcodeBoundaryArea(area))
    }
}
