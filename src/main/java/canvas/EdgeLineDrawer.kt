/*
 * A callable draw step: when invoked with a DrawScope, it strokes one horizontal line across the
 * full width, raised by inset above the bottom edge.
 */
package canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.preview.ColorPalette

class EdgeLineDrawer(
    val inset: Float,
    val strokeWidth: Float,
    val pathEffect: PathEffect,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope): Unit = with(drawScope) {
        // Both ends share y = height - inset, so with height 100 and inset 4 the line runs at y
        // 96.
        drawLine(
            color = androidx.compose.ui.graphics.Color(ColorPalette.lineColor.toULong()),
            start = Offset(
                0f,
                size.height - inset,
            ),
            end = Offset(
                size.width,
                size.height - inset,
            ),
            strokeWidth = strokeWidth,
            pathEffect = pathEffect,
        )
    }
}
