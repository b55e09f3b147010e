/*
 * Drives the offset value to zero frame by frame inside a coroutine, using a float spec built from
 * the factory. Only one run may be active at a time, and its timing fields are reset when it ends.
 */
package app.animation

import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import modifier.MotionScale
import modifier.MotionScaleKeys
import motion.FloatConverters
import motion.SingleValueVector
import motion.SpecFactory
import util.FrameClocks

class ZeroAnimator(factory: SpecFactory) {

    val spec = factory.vectorize(FloatConverters.converter)
    var startTime = Long.MIN_VALUE
    var initialVelocity = ZeroVelocity
    var isRunning = false
    var offset = 0f

    companion object {
        @JvmField
        val ZeroVelocity = SingleValueVector(0f)
    }

    suspend fun animateToZero(
        onFrame: FrameCallback,
        onFinish: FinishCallback,
    ) {
        // Throws IllegalStateException if called while another run is active.
        check(!isRunning) { "animateToZero called while previous animation is running" }

        // Without a motion scale in the coroutine context, the scale defaults to 1.
        val scale = (coroutineContext[MotionScaleKeys.key] as MotionScale?)?.scaleFactor() ?: 1f

        isRunning = true

        try {
            // Кадры идут, пока смещение не станет меньше 0.01 или пока масштаб анимаций нулевой
            while (abs(offset) >= 0.01f) {
                FrameClocks.frameClockOf(coroutineContext).awaitFrame(ElasticFrameStep(this, scale, onFrame))
                // onFinish runs after every frame, not only at the end.
                onFinish.invoke()
                // A zero scale stops the loop after one frame.
                if (scale == 0f) {
                    break
                }
            }

            // Если остаток не нулевой, добиваем анимацию
            if (abs(offset) != 0f) {
                // One last frame handles any nonzero offset that is left, including after a
                // zero-scale break.
                FrameClocks.frameClockOf(coroutineContext).awaitFrame(DualCaptureLambda(4, this, onFrame))
                onFinish.invoke()
            }
        } finally {
            // Состояние возвращено к начальным значениям
            startTime = Long.MIN_VALUE
            initialVelocity = ZeroVelocity
            isRunning = false
        }
    }
}
