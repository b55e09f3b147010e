/*
 * Pointer-input helpers that loop over awaitPointerEvent until a gesture reaches a given state.
 * awaitIdle consumes events until release, awaitStableValue waits for a new down, and
 * awaitFirstReady waits for every pointer to lift or reports an abort as null. The three await
 * helpers must run inside an AwaitPointerEventScope, while runWithFunction starts a SnapshotRunner
 * for a PointerInputScope with the shared defaultOptions and the tap callback.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlinx.coroutines.coroutineScope

object SnapshotHelpers {

    /**
     * The single instance passed to the runner that runWithFunction starts.
     */
    val defaultOptions = FrameRegistry(3, null, 2)

    // Consumes every change until no pointer is pressed any more.
    suspend fun AwaitPointerEventScope.awaitIdle() {
        var states = awaitPointerEvent(PointerEventPass.Main)

        while (true) {
            for (ref in states.changes) {
                // Consuming before the pressed check means the final up event is also consumed
                // before returning.
                ref.consume()
            }
            var keepDrain = false
            for (ref in states.changes) {
                if (ref.pressed) {
                    keepDrain = true
                    states = awaitPointerEvent(PointerEventPass.Main)
                    break
                }
            }
            if (!keepDrain) return
        }
    }

    suspend fun AwaitPointerEventScope.awaitStableValue(
        requireAllPressed: Boolean = true,
        pass: PointerEventPass = PointerEventPass.Main
    ): PointerInputChange {
        var latest = awaitPointerEvent(pass)
        while (true) {
            var stable: Boolean
            // With requireAllPressed, each change must be pressed now, not pressed before and
            // unconsumed; otherwise each must have changed to down, consumed or not.
            if (requireAllPressed) {
                stable = true
                for (ref in latest.changes) {
                    if (ref.isConsumed || ref.previousPressed || !ref.pressed) {
                        stable = false
                        break
                    }
                }
            } else {
                stable = true
                for (ref in latest.changes) {
                    if (!ref.changedToDownIgnoreConsumed()) {
                        stable = false
                        break
                    }
                }
            }
            // Returns the first change of the first event in which the check held for every
            // change.
            if (stable) return latest.changes[0]
            latest = awaitPointerEvent(pass)
        }
    }

    suspend fun runWithFunction(scope: PointerInputScope, onTap: (Offset) -> Unit) {
        // The runner is the block of coroutineScope, so this call returns only after it and any
        // child coroutines finish.
        coroutineScope(SnapshotRunner(scope, defaultOptions, null, null, onTap, null, 0))
    }

    // Returns the first change once all pointers are up, or null when the gesture is consumed or leaves the bounds.
    suspend fun AwaitPointerEventScope.awaitFirstReady(pass: PointerEventPass): PointerInputChange? {
        while (true) {
            val latest = awaitPointerEvent(pass)
            var allUp = true
            for (ref in latest.changes) {
                if (!ref.changedToUp()) {
                    allUp = false
                    break
                }
            }
            if (allUp) return latest.changes[0]
            for (ref in latest.changes) {
                // Checked on the requested pass: any change already consumed or outside the bounds
                // widened by extendedTouchPadding aborts the gesture.
                if (ref.isConsumed || ref.isOutOfBounds(size, extendedTouchPadding)) {
                    return null
                }
            }
            // Checking again on the Final pass lets a consumption by another handler after the
            // requested pass also abort.
            val finalEvent = awaitPointerEvent(PointerEventPass.Final)
            for (ref in finalEvent.changes) {
                if (ref.isConsumed) {
                    return null
                }
            }
        }
    }
}
