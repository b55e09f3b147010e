/*
 * Drives pointer input as a hand-built coroutine state machine, where the label field records the
 * resume point and the scope field keeps the pointer scope across suspensions. invoke makes a
 * fresh instance through create, stores the scope, and runs invokeSuspend(Unit), which dispatches
 * on priority. Priority 0 reports on every initial-pass event whether no pointer is pressed.
 * Priority 1 follows one pressed pointer in a TrackedPointerState. Other priorities open a context
 * menu at a press and wait for its release.
 */
package app.editor

import contextmenu.ContextMenuModel
import app.contextmenu.ContextMenuOpenState
import continuation.Continuation2
import coroutinebase.ContinuationLambda
import detection.PressDetection
import geometry.PackedOffset
import app.community6.UiUtils
import menu.ContextMenuHost
import pointer.EventPass
import pointer.InputChange
import pointer.InputEvent
import pointer.InputId
import input.pointer.ResultScope
import results.ResultChecks
import suspension.SuspendMarkers
import tapgestures.TapGestures
import tracking.TrackedPointerState

class SuspendTask(
    val listner: Any?,
    completion: Continuation2?,
    val priority: Int
) :
    ContinuationLambda(2, completion),
    Function2<ResultScope, Continuation2?, Any?>
{

    /**
     * Set by create before the first resume, and reassigned before each suspension so the label
     * branch can read it back.
     */
    var scope: Any? = null

    private fun task(output: Any?): Any? {
        val mainPass = EventPass.Main
        val suspended = SuspendMarkers.COROUTINE_SUSPENDED
        var result = output
        return when (priority) {
            0 -> {
                val scope: ResultScope
                // Label 0 is the first entry and label 1 resumes after the first await. Any other
                // label means resume came before invoke, which is rejected.
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailed(result)
                        scope = this.scope as ResultScope
                        this.scope = scope
                        label = 1
                        result = scope.awaitEvent(EventPass.Initial, this)
                        if (result === suspended) return suspended
                    }
                    1 -> {
                        scope = this.scope as ResultScope
                        ResultChecks.throwIfFailed(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Notifies the listener on every initial-pass event until cancelled
                do {
                    // The listener receives true when no pointer in the event is pressed.
                    val event = result as InputEvent
                    (listner as Function1<Boolean, Any?>).invoke(!UiUtils.anyPressed(event))
                    this.scope = scope
                    label = 1
                    result = scope.awaitEvent(EventPass.Initial, this)
                } while (result !== suspended)
                suspended
            }

            1 -> {
                val state = listner as TrackedPointerState
                val scope: ResultScope
                // Label 2 resumes inside the tracking loop and skips the initial down wait.
                if (label == 2) {
                    scope = this.scope as ResultScope
                    ResultChecks.throwIfFailed(result)
                } else {
                    when (label) {
                        0 -> {
                            ResultChecks.throwIfFailed(result)
                            scope = this.scope as ResultScope
                            this.scope = scope
                            label = 1
                            result = TapGestures.awaitDown(scope, false, this, 2)
                            if (result === suspended) return suspended
                        }
                        1 -> {
                            scope = this.scope as ResultScope
                            ResultChecks.throwIfFailed(result)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Start tracking the pointer that went down
                    val down = result as InputChange
                    state.pointerId = InputId(down.id)
                    state.position = PackedOffset(down.position)
                    this.scope = scope
                    label = 2
                    // The scope must be stored and the label set before awaiting, because a
                    // suspension returns here only through invokeSuspend.
                    result = scope.awaitEvent(mainPass, this)
                    if (result === suspended) return suspended
                }
                do {
                    val changes = (result as InputEvent).changes
                    val pressed = ArrayList<Any?>(changes.size)
                    for (i in 0 until changes.size) {
                        val change = changes[i]
                        if ((change as InputChange).pressed) {
                            pressed.add(change)
                        }
                    }
                    // Prefer the pointer already tracked, else the first pressed one
                    var tracked: InputChange? = null
                    for (i in 0 until pressed.size) {
                        val candidate = pressed[i] as InputChange
                        val trackedId = state.pointerId
                        // The tracked pointer is kept while it stays pressed. Otherwise tracking
                        // jumps to the first pressed change; with pointers A (tracked, now up) and
                        // B pressed, B becomes tracked.
                        if (trackedId != null && candidate.id == trackedId.value) {
                            tracked = candidate
                            break
                        }
                    }
                    if (tracked == null) {
                        tracked = pressed.firstOrNull() as InputChange?
                    }
                    if (tracked != null) {
                        state.pointerId = InputId(tracked.id)
                        state.position = PackedOffset(tracked.position)
                    }
                    // When no pointer is pressed, the id is cleared and the coroutine finishes
                    // with Unit; the last position stays in place.
                    if (pressed.isEmpty()) {
                        state.pointerId = null
                        return Unit
                    }
                    this.scope = scope
                    label = 2
                    result = scope.awaitEvent(mainPass, this)
                } while (result !== suspended)
                suspended
            }

            else -> {
                if (label == 2) {
                    ResultChecks.throwIfFailed(result)
                } else {
                    val scope: ResultScope
                    when (label) {
                        0 -> {
                            ResultChecks.throwIfFailed(result)
                            scope = this.scope as ResultScope
                            this.scope = scope
                            label = 1
                            result = PressDetection.awaitPress(scope, this)
                            if (result === suspended) return suspended
                        }
                        1 -> {
                            scope = this.scope as ResultScope
                            ResultChecks.throwIfFailed(result)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Open the menu at the press position, then wait for the release
                    val up = result as InputChange
                    // The press is consumed so that other handlers in the same pass skip it.
                    up.consume()
                    val h = listner as ContextMenuHost
                    val position = up.position
                    val menu = h.menuState as ContextMenuModel
                    // Setting the menu status to an open state at the press position opens the
                    // menu.
                    menu.status.setValue(ContextMenuOpenState(position))
                    // The local scope is still passed to awaitRelease; only the field is cleared,
                    // since no later label reads it.
                    this.scope = null
                    label = 2
                    result = TapGestures.awaitRelease(scope, mainPass, this)
                    if (result === suspended) return suspended
                }
                (result as InputChange?)?.consume()
                Unit
            }
        }
    }


    /**
     * The listener is cast to the type that its priority expects, so a listener of the wrong type
     * throws ClassCastException here.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2? {
        return when (priority) {
            0 -> SuspendTask(listner as Function1<*, *>, completion, 0).also {
                it.scope = value
            }

            1 -> SuspendTask(listner as TrackedPointerState, completion, 1).also {
                it.scope = value
            }

            else -> {
                SuspendTask(listner as ContextMenuHost, completion, 2).also {
                    it.scope = value
                }
            }
        }
    }

    override fun invoke(pointerScope: ResultScope, completion: Continuation2?): Any? {
        return when (priority) {
            0 -> {
                (create(pointerScope, completion) as SuspendTask).invokeSuspend(Unit)
                // Priority 0 always reports suspension, which matches its loop, since that loop
                // never returns any other value.
                SuspendMarkers.COROUTINE_SUSPENDED
            }
            else -> (create(pointerScope, completion) as SuspendTask).invokeSuspend(Unit)
        }
    }

    /**
     * The resume point, starting at 0; task advances it before each await.
     */
    var label = 0

    override fun invokeSuspend(output: Any?): Any? = task(output)
}
