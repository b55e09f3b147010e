/*
 * Holds either a controller or a label and delay pair, and invoke uses kind to either settle a
 * fling velocity or run ticks on a send scope. Callers must pass a Velocity to the controller form
 * and a SendScope to the other, or the casts throw.
 */
package app.animation

import producer.SendJob
import producer.SendScope
import timing.runTicks
import units.Velocity

class SpringOffsetSequence private constructor(
    private val kind: Int,
    private val label: Long,
    private val firstDelay: Long,
    private val owner: ScrollController?
) {

    constructor(label: Long, firstDelay: Long) : this(1, label, firstDelay, null)

    constructor(owner: ScrollController) : this(0, 0L, 0L, owner)

    suspend operator fun invoke(input: Any): Any =
        if (kind == 0) settle(owner!!, input as Velocity) else tick(input as SendScope)

    // Lets the dispatcher consume before and after the fling and returns the velocity consumed overall.
    private suspend fun settle(controller: ScrollController, available: Velocity): Velocity {
        val preConsumed: Velocity = controller.flingDispatcher.beforeFling(available)
        val remaining: Velocity = available - preConsumed
        val left: Velocity = controller.runFling(remaining)
        val postConsumed: Velocity = controller.flingDispatcher.afterFling(remaining - left, left)
        // Along one axis: available 10 and preConsumed 2 give remaining 8. If runFling leaves 3,
        // afterFling sees 5 consumed with 3 left, and if it takes 1, the method returns 10 - (3 -
        // 1) = 8.
        return available - (left - postConsumed)
    }

    private suspend fun tick(scope: SendScope) {
        runTicks(this.label, this.firstDelay, scope as SendJob)
    }
}
