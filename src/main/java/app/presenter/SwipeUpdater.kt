/*
 * Serves as a per-frame callback for the swipe offset, in one of two modes chosen by caseIndex at
 * construction. Case 0 receives a GraphicsLayerScope and copies the controller's current offset
 * into the layer's translation, adding a rotation proportional to horizontal travel. Any other
 * case receives the Animatable being animated, derives a direction and a progress from 0 to 1, and
 * writes both into the controller's shared state. The argument must match the case, because each
 * branch casts p1 with as and throws ClassCastException on a mismatch.
 */
package app.presenter

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs

/**
 * Case 0 applies the drag offset and a tilt to a graphics layer; any other case
 * updates the swipe progress and direction while the offset animates.
 */
internal class SwipeUpdater(
    private val controller: SwipeController,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.caseIndex) {
            0 -> {
                return (
                    p1
                        as GraphicsLayerScope
                    ).run {
                    val offset =
                        (
                            this@SwipeUpdater.controller
                                .anchoredDragState
                        ).value
                    this.translationX = offset.x
                    this.translationY = offset.y
                    // The tilt is one degree per 60 pixels of horizontal offset, limited to plus
                    // or minus 40. For example, x = 300 gives 5 degrees, while x = 3000 would give
                    // 50 and is clamped to 40.
                    this.rotationZ =
                        (
                            offset.x /
                                60
                        ).coerceIn(
                            -40.0f,
                            40.0f
                        )
                }
            }

            else -> {
                // Each of these is assigned exactly once, in whichever axis branch runs, and the
                // compiler checks this before either is read.
                val direction: SwipeDirection
                val fraction: Float
                (this@SwipeUpdater.controller.progress).floatValue =
                    run {
                        val controller = this@SwipeUpdater.controller
                        // The current animated value is clamped first, so travel in a blocked
                        // direction or past the maximum never counts toward progress.
                        val coerceOffsetSafely =
                            controller.coerceOffset(
                                (
                                    p1
                                        as Animatable<*, *>
                                ).value as Offset
                            )
                        // The direction follows the target rather than the current value, so it
                        // names where the animation is heading.
                        val targetValue =
                            (
                                controller.anchoredDragState
                            ).targetValue
                        // Ties, including a target of zero on both axes, go to the vertical
                        // branch.
                        if (abs(
                                targetValue.x
                            ) >
                            abs(
                                    targetValue.y
                                )
                        ) {
                            direction =
                                if (targetValue.x > 0) {
                                    SwipeDirection.Right
                                } else {
                                    SwipeDirection.Left
                                }
                            // For example, a target of (-300, 20), a current value of (-60, 5) and
                            // a horizontalThreshold of 120 give Left with a fraction of 60 / 120 =
                            // 0.5. A current x of -200 would give 1.67, which is clamped to 1.
                            fraction =
                                (
                                    abs(
                                        coerceOffsetSafely.x
                                    ) /
                                        (
                                            controller.horizontalThreshold.value
                                        ).toFloat()
                                ).coerceIn(
                                    0.0f,
                                    1.0f
                                )
                        } else {
                            // A target y of zero or more counts as Down.
                            direction =
                                if (targetValue.y < 0) {
                                    SwipeDirection.Up
                                } else {
                                    SwipeDirection.Down
                                }
                            // The vertical share is measured in the same way, against
                            // verticalThreshold, and clamped to the range 0 to 1.
                            fraction =
                                (
                                    abs(
                                        coerceOffsetSafely.y
                                    ) /
                                        (
                                            controller.verticalThreshold.value
                                        ).toFloat()
                                ).coerceIn(
                                    0.0f,
                                    1.0f
                                )
                        }
                        fraction
                    }
                // The progress just written is read back, so swipeDirection becomes null exactly
                // when the fraction came out as zero, for example at the origin.
                val direction2 =
                    direction

                (this@SwipeUpdater.controller).swipeDirection.value =
                    if (((this@SwipeUpdater.controller).progress).floatValue == 0.0f) null else direction2
                return Unit

            }
        }
    }
}
