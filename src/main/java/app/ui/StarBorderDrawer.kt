/*
 * Draws a dimmed overlay with a rounded window and, when animated, a set of stars, advancing each
 * star's animation while it draws. Each call first clears the four reused paths, then may paint a
 * gradient band, an accent line and every StarState, stepping each star through IDLE, CREATING,
 * GROWING and FADING. It then always dims the area outside the rounded bounds and strokes their
 * outline, and in barcode mode it adds corner brackets. Star progress lives in the stars' State
 * fields and moves one step per call, so the animation's speed follows how often the scope
 * redraws.
 */
package app.ui

import android.graphics.CornerPathEffect
import android.graphics.RectF
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import recognition.text.CameraType
import theme.AppColors
import kotlin.math.cos
import kotlin.math.sin

class StarBorderDrawer(
    val animated: Boolean,
    val strokeWidth: Float,
    val offset: Float,
    val height: Float,
    val radius: Float,
    val width: Float,
    val innerRadius: Float,
    val outerRadius: Float,
    val stars: List<StarState>,
    val bounds: RectF,
    val cornerRadius: Float,
    val offsetX: Int,
    val offsetY: Int,
    val shapeType: CameraType,
    drawingBox: DrawingBoxUi,
    val borderWidth: Float,
    val pathA: State<Path>,
    val pathB: State<Path>,
    val outlinePath: State<Path>,
    val clipPath: State<Path>,
    val animatedState: State<Boolean>,
    val topInset: Float,
    val startInset: Float,
    val gap: Float,
    val endBound: Float,
    val fillColor: State<Color>,
    val strokeWidthState: State<Float>,
    val topCorner: State<Float>,
    val bottomCorner: State<Float>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // The paths are State objects reused across frames, and the add calls append to them, so
        // each path must be cleared first or shapes from earlier frames would pile up.
        pathA.value.reset()
        pathB.value.reset()
        outlinePath.value.reset()
        clipPath.value.reset()

        // Only the gradient, the line and the stars depend on animated; the overlay, border and
        // brackets below are drawn either way.
        if (animated) {
            val isAnimating = animatedState.value

            val gradientBrush =
                if (isAnimating) StarBorderPaths.gradientLight else StarBorderPaths.gradientDark
            // The animated flag picks both the gradient and the rectangle's top edge: innerRadius
            // while animating, outerRadius otherwise.
            drawScope.drawRect(
                brush = gradientBrush,
                topLeft = if (isAnimating) Offset(radius, innerRadius) else Offset(radius, outerRadius),
                size = Size(offset, height),
            )

            drawScope.drawLine(
                color = AppColors.accent,
                start = Offset(radius, outerRadius),
                end = Offset(width, outerRadius),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )

            stars.forEachIndexed { index, star ->
                val starY = bounds.top + topInset
                val topBound = startInset + gap / 2f
                val bottomBound = endBound - gap / 2f
                val isAnimatedNow = animatedState.value

                // This check runs before the phase switch, so a star that is reset here still
                // takes a phase step in the same frame.
                if (star.visibleState.value != isAnimatedNow) {
                    star.reset()
                }

                when (star.phaseState.value) {
                    StarPhase.IDLE -> {
                        star.phaseState.value = StarPhase.CREATING
                    }

                    StarPhase.CREATING -> {
                        // While animating, a star starts once starY >= offsetY, and otherwise once
                        // starY <= offsetY. With starY 300 and offsetY 250 while animating, the
                        // check holds, alpha jumps to 1 and growth begins.
                        val generationCheck =
                            if (isAnimatedNow) starY >= star.offsetY else starY <= star.offsetY
                        if (generationCheck) {
                            star.alphaState.value = 1f
                            star.phaseState.value = StarPhase.GROWING
                        }
                    }

                    StarPhase.GROWING -> {
                        // While animating, the rate depends on which third of bottomBound the star
                        // lies in. With bottomBound 900, offsetY 200 gives 0.03, 500 gives 0.04
                        // and 700 keeps 0.05, so growing from 0 to 1 takes about 34, 25 or 20
                        // frames.
                        var growthRate = 0.05f
                        if (isAnimatedNow) {
                            if (star.offsetY < bottomBound / 3) {
                                growthRate = 0.03f
                            } else if (star.offsetY < bottomBound * 2 / 3) {
                                growthRate = 0.04f
                            }
                        } else {
                            if (star.offsetY > topBound / 3) {
                                growthRate = 0.03f
                            } else if (star.offsetY > 2 * topBound / 3) {
                                growthRate = 0.04f
                            }
                        }
                        star.growthState.value = star.growthState.value + growthRate
                        star.scaleState.value = star.growthState.value * star.maxSize
                        // Growth is clamped at 1 so that scale ends exactly at maxSize before
                        // the star fades.
                        if (star.growthState.value >= 1f) {
                            star.growthState.value = 1f
                            star.scaleState.value = star.maxSize
                            star.phaseState.value = StarPhase.FADING
                        }
                    }

                    StarPhase.FADING -> {
                        // With the same bottomBound of 900 while animating, offsetY 200 fades by
                        // 0.05, 500 by 0.06 and 700 by 0.07 per frame, taking full alpha to zero
                        // in about 20, 17 or 15 frames.
                        var fadeOffset = 0.05f
                        if (isAnimatedNow) {
                            if (!(star.offsetY < bottomBound / 3)) {
                                fadeOffset = if (star.offsetY < 2 * bottomBound / 3) 0.06f else 0.07f
                            }
                        } else {
                            if (!(star.offsetY > topBound / 3)) {
                                fadeOffset = if (star.offsetY > 2 * topBound / 3) 0.06f else 0.07f
                            }
                        }
                        star.alphaState.value = star.alphaState.value - fadeOffset
                        // Alpha is floored at 0 but the phase stays FADING, so a faded star is
                        // still drawn, fully transparent, every frame until it is reset.
                        if (star.alphaState.value <= 0f) {
                            star.alphaState.value = 0f
                        }
                    }
                }

                // Every star is drawn whatever its phase, using the scale and alpha it holds at
                // this point.
                val starRadius = star.scaleState.value
                val centerOf = Offset(star.offsetX, star.offsetY)
                val starAlpha = star.alphaState.value

                // rounded star outline r = 1 + 0.25 * cos(4θ), traced in one-degree steps
                val angle = 2 * Math.PI / 360
                val starPath = Path()
                // The outline radius is 0.35 of the star's scale: a scale of 40 gives 14, so the
                // four lobes reach 17.5 from the centre and the valleys between them 10.5.
                val outRadius = minOf(starRadius, starRadius) * 0.4 * 0.875
                val cx = centerOf.x
                val cy = centerOf.y
                // Starting at the centre makes the first segment a spoke out to the lobe at angle
                // 0; the fill closes the path back to the centre, so the spoke lies inside the
                // filled shape.
                starPath.moveTo(cx, cy)
                var i = 0.0
                while (i <= 2 * Math.PI) {
                    val valX = (cos(4 * i) * 0.25 + 1) * cos(i) * outRadius + cx
                    val valY = (cos(4 * i) * 0.25 + 1) * sin(i) * outRadius + cy
                    starPath.lineTo(valX.toFloat(), valY.toFloat())
                    i += angle
                }
                // final point at the angle the loop stopped on
                val lastX = (cos(4 * i) * 0.25 + 1) * cos(i) * outRadius + cx
                val lastY = (cos(4 * i) * 0.25 + 1) * sin(i) * outRadius + cy
                starPath.lineTo(lastX.toFloat(), lastY.toFloat())
                drawScope.drawPath(
                    starPath,
                    color = AppColors.accent.copy(alpha = starAlpha)
                )
            }
        }

        // pathA is the rounded window and pathB is a rectangle from the origin to (offsetX,
        // offsetY). XOR keeps only what one of them covers, so if pathB is 1080 by 1920 and
        // encloses the bounds, the scrim covers that whole rectangle except a rounded hole at the
        // bounds.
        pathA.value.addRoundRect(
            RoundRect(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom,
                CornerRadius(cornerRadius, cornerRadius)
            )
        )
        pathB.value.addRect(
            Rect(Offset.Zero, Offset(offsetX.toFloat(), offsetY.toFloat()))
        )
        val overlayPath = Path.combine(PathOperation.Xor, pathA.value, pathB.value)
        drawScope.drawPath(overlayPath, color = AppColors.scrim, alpha = 0.45f)

        // stroke border
        drawScope.drawRoundRect(
            color = fillColor.value,
            topLeft = Offset(bounds.left, bounds.top),
            size = Size(bounds.width(), bounds.height()),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            style = Stroke(width = strokeWidthState.value, join = StrokeJoin.Round)
        )

        // barcode corner markers
        if (shapeType == CameraType.BARCODE) {
            val path2 = outlinePath.value
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            val pts = PointsUi(left, top, right, bottom)
            val size = SizeUi(bounds.width(), bounds.height())
            // hSize, taken from topCorner, sets how far each bracket runs along the left and right
            // edges, and vSize, taken from bottomCorner, sets how far it runs along the top and
            // bottom.
            val hSize = topCorner.value
            val vSize = bottomCorner.value
            val hcol = fillColor.value
            // Each moveTo starts a separate open polyline, so the four brackets stay unconnected.
            // With left 100, top 200, hSize 30 and vSize 40, the top-left bracket runs from (100,
            // 230) to (100, 200) to (140, 200).
            path2.moveTo(left, top + hSize)
            path2.lineTo(left, top)
            path2.lineTo(left + vSize, top)
            path2.moveTo(right - vSize, top)
            path2.lineTo(right, top)
            path2.lineTo(right, top + hSize)
            path2.moveTo(left, bottom - hSize)
            path2.lineTo(left, bottom)
            path2.lineTo(left + vSize, bottom)
            path2.moveTo(right, bottom - hSize)
            path2.lineTo(right, bottom)
            path2.lineTo(right - vSize, bottom)
            // The corner effect rounds each bracket's elbow with the same radius as the window's
            // corners, and the round cap finishes the bracket's two free ends.
            val effect = CornerPathEffect(cornerRadius).asComposePathEffect()
            drawScope.drawPath(
                path2,
                color = hcol,
                style = Stroke(
                    width = borderWidth,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Bevel,
                    pathEffect = effect
                )
            )
        }
    }
}
