/*
 * Draws a detected box as a faint accent fill plus a rounded outline, and is typed as (DrawScope)
 * -> Unit so it can be passed where a draw lambda is expected. The outline reuses one Path held in
 * the MutableState, which is reset and retraced from the box's points on every call instead of a
 * new path being allocated. boxWidth serves as the stroke width and boxHeight as the corner
 * radius, so 4f and 12f give a 4px line with corners rounded at radius 12px.
 */
package app.ui.scan

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.geometry.DrawingBoxUi
import app.preview.ColorPalette

/**
 * Draws the detected box: a translucent fill and an outline with rounded corners
 * (Android CornerPathEffect).
 */
class CornerOutlineDrawer(
    private val dashPathEffect: DrawingBoxUi,
    private val boxWidth: Float,
    private val boxHeight: Float,
    private val hapticService: MutableState<Path>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // The fill takes its position from points but its extent from size, while the outline uses
        // points alone.
        val rRect = dashPathEffect.points

        with(drawScope) {
            // Subtle background tint
            drawRect(
                color = androidx.compose.ui.graphics.Color(ColorPalette.Accent.toULong()),
                topLeft = Offset(
                    x = rRect.left,
                    y = rRect.top
                ),
                size = Size(
                    width = dashPathEffect.size.width,
                    height = dashPathEffect.size.height
                ),
                alpha = 0.15f
            )

            // Rebuild the remembered path as the box outline
            val p = hapticService.value as AndroidPath
            // Without the reset, segments from earlier draws would pile up in the shared path.
            p.reset()
            p.moveTo(rRect.left, rRect.top)
            p.lineTo(rRect.right, rRect.top)
            p.lineTo(rRect.right, rRect.bottom)
            p.lineTo(rRect.left, rRect.bottom)
            p.lineTo(rRect.left, rRect.top)

            // Outline stroke with rounded corners
            drawPath(
                path = p,
                color = androidx.compose.ui.graphics.Color(ColorPalette.Accent.toULong()),
                style = Stroke(
                    width = boxWidth,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Bevel,
                    pathEffect = PathEffect.cornerPathEffect(boxHeight)
                )
            )
        }
    }
}
