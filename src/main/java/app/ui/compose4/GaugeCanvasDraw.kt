package app.ui.compose4

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.ui.compose3.UiHelpers

/** Draws the gauge track, the progress and the marker. */
class GaugeCanvasDraw(
    private val color: Color,
    private val strokeWidth: Float,
    private val trackColor: Color,
    private val gap: Dp,
    private val markerOffset: Dp,
    private val markerColor: Color,
    private val progressState: State<Float>
) : Function1<DrawScope, Unit> {
    /**
     * progressState is used as a fraction of the width, e.g. 0.4 on a 200 px canvas puts the
     * progress end at 80 px.
     */
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val progressState = this.progressState
        val progress = progressState.value * width
        val color = this.color
        val strokeWidth = this.strokeWidth
        // The full frame is drawn first in trackColor, then the progress part is drawn in color
        // over it. Swapping the order would hide the progress.
        UiHelpers.drawPulseFrame(drawScope, 1f, trackColor, strokeWidth)
        UiHelpers.drawPulseFrame(drawScope, progressState.value, color, strokeWidth)
        val gap = this.gap
        // The marker sits gap pixels before the progress end. It is skipped when that point would
        // fall at or before the left edge.
        if (progress - with(drawScope) { gap.toPx() } > 0f) {
            val center = Offset(progress - with(drawScope) { gap.toPx() }, drawScope.size.height / 2f)
            val radius = with(drawScope) { markerOffset.toPx() }
            drawScope.drawCircle(markerColor, radius, center)
        }
    }
}
