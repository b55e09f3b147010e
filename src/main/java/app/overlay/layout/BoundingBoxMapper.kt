/*
 * Maps an integer Rect from captured-image space into camera-preview space. Each edge is scaled
 * per axis and widened by an offset taken from the ComponentStyle. For even quarter-turns, width
 * maps to width; for odd ones, the image axes are swapped. The result carries both the mapped
 * corners and the derived width and height.
 */
package app.overlay.layout

import android.graphics.Rect
import android.graphics.RectF
import app.boundary.ObjectBoundaryBox
import app.boundary.RectPoints
import app.boundary.SizeValue
import app.community6.ComponentStyle

object BoundingBoxMapper {

    // Maps a bounding box from captured image coordinates to camera preview coordinates
    fun mapBoundingBox(
        boundingBox: Rect,
        cameraBoundary: RectF,
        capturedImageBoundary: RectF,
        capturedImageRotation: Int,
        offsetType: ComponentStyle
    ): ObjectBoundaryBox {
        // Integer division truncates: 0 and 180 give branch 0, and 90 and 270 give branch 1. -90
        // gives -1, which falls to the all-zero else branch and collapses every coordinate to 0.
        val transformCoordinates = when (capturedImageRotation / 90 % 2) {
            0 -> {
                // The cast throws ClassCastException unless style holds a VerticalOffset.
                val offset = offsetType.style as VerticalOffset
                TransformCoordinates(
                    cameraBoundary.width() / capturedImageBoundary.width(),
                    cameraBoundary.height() / capturedImageBoundary.height(),
                    offset.offsetX,
                    offset.offsetY
                )
            }
            1 -> {
                // Here the offset is read from settings, not style, and must be a HorizontalOffset
                // or the cast throws.
                val offset = offsetType.settings as HorizontalOffset
                TransformCoordinates(
                    cameraBoundary.width() / capturedImageBoundary.height(),
                    cameraBoundary.height() / capturedImageBoundary.width(),
                    offset.offsetX,
                    offset.offsetY
                )
            }
            else -> {
                TransformCoordinates(
                    0f,
                    0f,
                    0f,
                    0f
                )
            }
        }

        with(transformCoordinates) {
            // The offset is subtracted from left and top but added to right and bottom, so the box
            // grows on every side before scaling. For example, with scale 2, offset 5, left 10 and
            // right 30, x is 10, the right edge is 70 and the width is 60.
            val xCoordinates = (boundingBox.left - offsetX) * scaleX
            val yCoordinates = (boundingBox.top - offsetY) * scaleY
            // Despite its name, this holds the mapped right edge, not a width.
            val widthCoordinates =
                (boundingBox.right + offsetX) * scaleX
            val heightCoordinates =
                (boundingBox.bottom + offsetY) * scaleY

            // The size is the difference of the mapped edges, so it includes the doubled offset.
            return ObjectBoundaryBox(
                globalPoints = RectPoints(
                    xCoordinates,
                    yCoordinates,
                    widthCoordinates,
                    heightCoordinates
                ),
                size = SizeValue(
                    widthCoordinates - xCoordinates,
                    heightCoordinates - yCoordinates
                )
            )
        }
    }
}
