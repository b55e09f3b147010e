package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Shared composable helpers: painters of the app's drawables (androidx.compose.ui.res.painterResource).
 */
object UiHelpers {
    @JvmStatic
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    @JvmStatic
    @Composable
    fun loadPainter(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    @JvmStatic
    @Composable
    fun drawablePainter(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    /** The same painter for compiled-form Kotlin callers, which pass the composer themselves. */
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter {
        val block: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Painter)(composer, changed)
    }

    /**
     * Draws the first [fraction] (0..1) of a gauge's track: a round-capped line of [strokeWidth] px along the
     * middle of the canvas, from its left edge.
     */
    @JvmStatic
    fun drawPulseFrame(drawScope: DrawScope, fraction: Float, color: Color, strokeWidth: Float) {
        val y = drawScope.size.height / 2f
        val end = drawScope.size.width * fraction.coerceIn(0f, 1f)
        drawScope.drawLine(color, Offset(0f, y), Offset(end, y), strokeWidth, StrokeCap.Round)
    }
}
