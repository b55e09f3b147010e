/*
 * Draws a crop frame on a Compose DrawScope: a translucent dim over one rectangle with the crop
 * rectangle cut out of it, then a dashed outline and eight handles. The class is a function
 * object, so an instance can be passed wherever a draw lambda is expected. The dim and the cut-out
 * must happen inside an offscreen layer that is restored before the outline is drawn.
 */
package app.ui3

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import app.dispatch4.drawHandle
import app.theme.CropFrameColor

/**
 * Dims the area given by [canvasMargin] and [canvasSpacing], cuts out the crop
 * rectangle at [canvasWidth] with size [canvasHeight], and draws its dashed
 * border with handles on the corners and edge centers.
 */
class DashedBorderDrawer(
    val canvasWidth: Offset,
    val canvasHeight: Size,
    val canvasMargin: Offset,
    val canvasSpacing: Size,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val canvas = drawContext.canvas.nativeCanvas
            // Null bounds and paint give an offscreen layer covering the whole canvas, so the
            // SrcOut clear below affects only this layer and not content drawn earlier.
            val saveLayer = canvas.saveLayer(null, null)
            // Dims with the frame color at a quarter of its alpha.
            drawRect(CropFrameColor.copy(alpha = 0.25f), canvasMargin, canvasSpacing)
            // Clears the crop area out of the dimmed layer
            drawRect(Color.Transparent, canvasWidth, canvasHeight, blendMode = BlendMode.SrcOut)
            // Composites the dimmed layer and its hole onto the canvas; the outline and handles
            // are drawn afterwards, so they stay fully opaque.
            canvas.restoreToCount(saveLayer)
            // Sizes are in dp converted to pixels, so at density 2.75 the 1 dp line is 2.75 px
            // wide.
            val strokeWidth = 1.dp.toPx()
            val dashLength = 9.dp.toPx()
            val handleRadius = 6.dp.toPx()
            // Equal on and off intervals give 9 dp dashes separated by 9 dp gaps, starting at
            // phase 0.
            val intervals = floatArrayOf(dashLength, dashLength)
            val effect = DashPathEffect(intervals, 0f).toComposePathEffect()
            drawRect(
                CropFrameColor,
                canvasWidth,
                canvasHeight,
                style = Stroke(width = strokeWidth, pathEffect = effect),
            )
            // Corners are origin plus size: with origin (10, 20) and size 100x50, the handles land
            // at (10, 20), (10, 70), (110, 20) and (110, 70).
            drawHandle(canvasWidth, handleRadius)
            drawHandle(Offset(canvasWidth.x, canvasHeight.height + canvasWidth.y), handleRadius)
            drawHandle(Offset(canvasHeight.width + canvasWidth.x, canvasWidth.y), handleRadius)
            drawHandle(
                Offset(canvasHeight.width + canvasWidth.x, canvasHeight.height + canvasWidth.y),
                handleRadius,
            )
            // Edge centers use half the width or height; with the same numbers, the left handle is
            // at (10, 45) and the top handle at (60, 20).
            val half = 2f
            drawHandle(Offset(canvasWidth.x, canvasHeight.height / half + canvasWidth.y), handleRadius)
            drawHandle(
                Offset(canvasHeight.width / half + canvasWidth.x, canvasHeight.height + canvasWidth.y),
                handleRadius,
            )
            drawHandle(
                Offset(canvasHeight.width + canvasWidth.x, canvasHeight.height / half + canvasWidth.y),
                handleRadius,
            )
            drawHandle(Offset(canvasHeight.width / half + canvasWidth.x, canvasWidth.y), handleRadius)
        }
    }
}
