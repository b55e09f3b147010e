/*
 * A draw callback that layers a composable's own content and a shimmer placeholder, each at its
 * own animated alpha. On each invoke it reads the two progress states: progressStart controls the
 * content and progressEnd controls the placeholder. The placeholder is drawn by drawPlaceholder
 * using the shimmer and the measurer's float value. Outline, size and layout direction live in
 * RefHolders shared with the caller, so this state persists between frames.
 */
package app.dispatch5

import app.unit.LayoutDirection
import app.drawing.RefHolder
import app.drawing.UrlBuilder
import app.geometry.Offset
import app.graphics.ProgressPaint
import app.graphics.ShapeSpec
import app.graphics.Outline
import app.runtime.ComposeState
import app.runtime.FrameRegistry
import app.state5.AnimationValueState
import app.executor.drawPlaceholder
import app.util5.AppUtils

internal class ShimmerDrawer(
    private val paint: ProgressPaint,
    private val cachedBrush: RefHolder<Outline?>,
    private val brushColors: ShapeSpec,
    private val size: Long,
    private val shimmer: Shimmer,
    private val layoutDirection: RefHolder<LayoutDirection?>,
    private val sizeState: RefHolder<Offset?>,
    progressStart: AnimationValueState<Float>,
    progressEnd: AnimationValueState<Float>,
    private val measurer: FrameRegistry
) : Function1<UrlBuilder, Unit> {

    private val progressStart: ComposeState<Float> = progressStart
    private val progressEnd: ComposeState<Float> = progressEnd

    override fun invoke(drawScope: UrlBuilder) {
        // Draw the content; while it is fading, draw it into a layer with the progress as alpha.
        val progressStartValue = progressStart.value
        // Below 0.01 the content is skipped entirely. From 0.01 to 0.99 it goes through an
        // offscreen layer whose paint alpha is the progress, so 0.5 draws it at half opacity.
        // Above 0.99 it is drawn directly without the layer's cost.
        if (progressStartValue in 0.01f..0.99f) {
            paint.alpha = progressStartValue
            val canvas = drawScope.canvasScope.drawContext.canvas
            canvas.saveLayer(AppUtils.rectFromOffsetAndSize(0L, drawScope.canvasScope.size), paint)
            drawScope.drawContent()
            canvas.restore()
        } else if (progressStartValue >= 0.99f) {
            drawScope.drawContent()
        }
        // Draw the placeholder the same way, remembering the outline it returns.
        val progressEndValue = progressEnd.value
        if (progressEndValue in 0.01f..0.99f) {
            paint.alpha = progressEndValue
            val canvas = drawScope.canvasScope.drawContext.canvas
            canvas.saveLayer(AppUtils.rectFromOffsetAndSize(0L, drawScope.canvasScope.size), paint)
            // The returned outline replaces the cached one and is passed back in on the next
            // frame.
            cachedBrush.value = drawScope.drawPlaceholder(
                brushColors,
                size,
                shimmer,
                measurer.floatValue,
                cachedBrush.value,
                layoutDirection.value,
                sizeState.value
            )
            canvas.restore()
        } else if (progressEndValue >= 0.99f) {
            cachedBrush.value = drawScope.drawPlaceholder(
                brushColors,
                size,
                shimmer,
                measurer.floatValue,
                cachedBrush.value,
                layoutDirection.value,
                sizeState.value
            )
        }
        // These are stored only after drawing, so each drawPlaceholder call receives the previous
        // frame's size and layout direction, or null on the first frame.
        sizeState.value = Offset(drawScope.canvasScope.size)
        layoutDirection.value = drawScope.layoutDirection
    }
}
