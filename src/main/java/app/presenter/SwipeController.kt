/*
 * Drives a swipeable card's offset through a two-dimensional Compose Animatable, clamping it on
 * each axis and reporting finished, cancelled and returned swipes through callbacks. Every
 * animation here passes dragUpdater as its per-frame block, so on each frame a SwipeUpdater
 * rewrites progress and swipeDirection from the current value and the target. Each callback runs
 * only after its animateTo call has returned, so the offset has settled by the time listeners hear
 * about it.
 */
package app.presenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

/**
 * maxOffsetX and maxOffsetY should be non-negative, because coerceOffset uses their negations as
 * lower bounds and coerceIn throws when a lower bound exceeds its upper bound.
 */
public class SwipeController(
    @JvmField internal val maxOffsetX: Float,
    @JvmField internal val maxOffsetY: Float,
    blockedDirections: cd0.d_2,
    private val onSwipedListener: (SwipeDirection) -> Unit,
    private val onSwipeCancelListener: () -> Unit,
    private val onReturnBackListener: () -> Unit,
    private val onPreEndDragChecker: (SwipeDirection) -> Boolean,
) {
    /**
     * coerceOffset checks this with contains for each SwipeDirection, and any direction it
     * contains pins that side of its axis to zero.
     */
    private val blockedDirections: cd0.b_2 = blockedDirections

    /**
     * dragUpdater writes this on every animation frame as a value from 0 to 1: the offset's share
     * of the threshold on the dominant axis.
     */
    public val progress: MutableFloatState = mutableFloatStateOf(0.0f)

    /**
     * This is null whenever progress is exactly zero. Otherwise it holds the direction that
     * dragUpdater picked from the target's dominant axis.
     */
    public val swipeDirection: MutableState<SwipeDirection?> = mutableStateOf(null)

    /**
     * Starts at the origin. Its value is the card's current offset, and its targetValue is where
     * the running animation is heading.
     */
    public val anchoredDragState: Animatable<Offset, AnimationVector2D> = Animatable(
        initialValue = Offset(0f, 0f),
        typeConverter = Offset.VectorConverter,
    )

    /**
     * Both thresholds are computed on first access and then cached. ScreenGetters supplies them,
     * with index 0 for the horizontal threshold and 1 for the vertical one.
     */
    public val horizontalThreshold: Lazy<Float> = lazy(ScreenGetters(this, 0) as () -> Float)

    public val verticalThreshold: Lazy<Float> = lazy(ScreenGetters(this, 1) as () -> Float)

    /**
     * Shared as the block of every animateTo call below, so that progress and swipeDirection
     * follow each frame.
     */
    private val dragUpdater: Function1<Any?, Unit> = SwipeUpdater(this, caseIndex = 1)

    public fun isWithinThresholds(): Boolean {
        // Uses the clamped target rather than the current value, so the answer reflects where the
        // animation ends. With thresholds 100 and 150, a target of (80, -40) gives true, while
        // (100, 0) gives false because the comparison is strict.
        val offset = coerceOffset(anchoredDragState.targetValue)
        return abs(offset.x) < horizontalThreshold.value &&
            abs(offset.y) < verticalThreshold.value
    }

    /** Limits the offset to the allowed range, pinning blocked directions at zero. */
    public fun coerceOffset(offset: Offset): Offset {
        // For example, with maxOffsetX 300 and Left blocked, x = -120 becomes 0 and x = 500
        // becomes 300; with Left not blocked, -120 stays as it is.
        return Offset(
            x = offset.x.coerceIn(
                if (blockedDirections.contains(SwipeDirection.Left)) 0f else -maxOffsetX,
                if (blockedDirections.contains(SwipeDirection.Right)) 0f else maxOffsetX,
            ),
            y = offset.y.coerceIn(
                if (blockedDirections.contains(SwipeDirection.Up)) 0f else -maxOffsetY,
                if (blockedDirections.contains(SwipeDirection.Down)) 0f else maxOffsetY,
            )
        )
    }

    /**
     * Runs a fixed 400 ms tween back to the origin. If the coroutine is cancelled mid-animation,
     * animateTo throws and onSwipeCancelListener is not reached.
     */
    public suspend fun cancelSwipe() {
        anchoredDragState.animateTo(
            targetValue = Offset(0f, 0f),
            animationSpec = tween(durationMillis = 400),
            block = dragUpdater,
        )
        onSwipeCancelListener()
    }

    /**
     * Returns to the origin like cancelSwipe, but takes the animation spec from the caller and
     * fires the return-back callback instead.
     */
    public suspend fun returnBack(animationSpec: TweenSpec<Offset>) {
        anchoredDragState.animateTo(
            targetValue = Offset(0f, 0f),
            animationSpec = animationSpec,
            block = dragUpdater,
        )
        onReturnBackListener()
    }

    /**
     * Flings the offset out in one direction while the other axis keeps its current value, then
     * reports that direction to onSwipedListener.
     */
    public suspend fun animateSwipe(
        direction: SwipeDirection,
        animationSpec: TweenSpec<Offset> = tween(durationMillis = 400),
    ) {
        // Horizontal swipes animate beyond the maximum horizontal offset.
        val overshootX = maxOffsetX * 1.5f
        // With maxOffsetX 200, a Left swipe targets x = -300, which lies past the clamped range,
        // so the clamped offset that progress uses stays at 200 for the last part of the
        // animation. Vertical swipes stop exactly at plus or minus maxOffsetY.
        when (direction) {
            SwipeDirection.Left -> {
                anchoredDragState.animateTo(
                    targetValue = withCurrentOffset(x = -overshootX),
                    animationSpec = animationSpec,
                    block = dragUpdater,
                )
                onSwipedListener(SwipeDirection.Left)
            }

            SwipeDirection.Right -> {
                anchoredDragState.animateTo(
                    targetValue = withCurrentOffset(x = overshootX),
                    animationSpec = animationSpec,
                    block = dragUpdater,
                )
                onSwipedListener(SwipeDirection.Right)
            }

            SwipeDirection.Up -> {
                anchoredDragState.animateTo(
                    targetValue = withCurrentOffset(y = -maxOffsetY),
                    animationSpec = animationSpec,
                    block = dragUpdater,
                )
                onSwipedListener(SwipeDirection.Up)
            }

            SwipeDirection.Down -> {
                anchoredDragState.animateTo(
                    targetValue = withCurrentOffset(y = maxOffsetY),
                    animationSpec = animationSpec,
                    block = dragUpdater,
                )
                onSwipedListener(SwipeDirection.Down)
            }
        }
    }

    /**
     * The default arguments read the animated value at call time, so the axis that is not passed
     * stays wherever the drag left it.
     */
    private fun withCurrentOffset(
        x: Float = anchoredDragState.value.x,
        y: Float = anchoredDragState.value.y,
    ): Offset =
        Offset(x, y)
}
