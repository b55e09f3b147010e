/*
 * Pushes the bounds, converted to a RectF, into the object-detection holder for kind 0 or the
 * text-recognition holder for any other kind. The label field records progress across a resume. A
 * run with label 0 performs the update, a run with label 1 only rechecks the input, and any other
 * label throws IllegalStateException.
 */
package app.tasks2

import app.common.toRectF
import app.coroutines.ResultChecks

class RectUpdateTask(
    private val kind: Int,
    private val host: ImageAnalysisCoordinator,
    private val bounds: app.geometry.ColorValue,
) {
    private var label = 0

    suspend fun run(input: Any?): Any? =
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(input)
                        val utils = host.objectDetectionUtils
                        val rf = bounds.toRectF()
                        // label becomes 1 before updateState is called, so if that call suspends,
                        // the resumed run takes the 1 branch and does not convert or update again.
                        label = 1
                        utils.boundsState.updateState(null, rf)
                    }
                    1 -> ResultChecks.throwIfFailure(input)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(input)
                        val utils = host.textRecognitionUtils
                        val rf = bounds.toRectF()
                        label = 1
                        utils.boundsFlow.updateState(null, rf)
                    }
                    1 -> ResultChecks.throwIfFailure(input)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
}
