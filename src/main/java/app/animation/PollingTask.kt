/*
 * Wraps one of two pointer-input routines behind a single suspend invoke. The constructor used
 * sets kind, and invoke casts the stored block back to the type that constructor took. Kind 0
 * repeats a block for as long as a coroutine context stays active, and kind 1 reports one press
 * and its release to a handler.
 */
package app.animation

import interaction.PressHandler
import jobs.isJobActive
import input.pointer.PointerEvent
import pointer.PointerPass
import input.pointer.ResultScope
import release.awaitAllUp
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class PollingTask private constructor(
    private val kind: Int,
    private val context: CoroutineContext?,
    private val block: Any
) {

    constructor(context: CoroutineContext, block: suspend ResultScope.() -> Unit) : this(0, context, block)

    constructor(step: PressHandler) : this(1, null, step)

    /**
     * Kind 0 needs a context, which only the context constructor supplies, so the !! holds for
     * that path.
     */
    suspend operator fun invoke(scope: ResultScope) = if (kind == 0) runPolling(scope, context!!, block as suspend ResultScope.() -> Unit) else waitForRelease(block as PressHandler, scope)

    // Runs the block repeatedly while the context is active; a cancelled run still waits for all pointers to lift.
    private suspend fun runPolling(scope: ResultScope, context: CoroutineContext, block: suspend ResultScope.() -> Unit) {
        while (context.isJobActive) {
            try {
                scope.block()
                scope.awaitAllUp()
            } catch (e: CancellationException) {
                // A cancellation while the job is still active ends only the current run: the loop
                // waits for the pointers to lift and then starts the block again. It rethrows only
                // once the job itself is inactive.
                if (!context.isJobActive) {
                    throw e
                }
                scope.awaitAllUp()
            }
        }
    }

    // Reports the press, then waits until the first pointer is no longer pressed.
    private suspend fun waitForRelease(step: PressHandler, scope: ResultScope) {
        // The id of this down event is the pointer tracked by the loop below.
        val down: PointerEvent = awaitStableValue(scope, false)
        step.onPress()
        do {
            val frame = scope.awaitEvent(PointerPass.Main)
        } while (frame.events.any { it.id == down.id && it.pressed })
        step.onRelease()
    }
}
