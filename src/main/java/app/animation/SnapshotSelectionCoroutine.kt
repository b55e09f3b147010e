/*
 * Follows one tracked pointer through a gesture inside a pointer input scope. Each round awaits
 * the Main pass of an event and then its Final pass. It stops once every pointer is up, a change
 * is consumed or out of bounds, or the tracked pointer lifts with no other pointer pressed. The
 * suspension logic is a state machine: label picks the resume point, and snapshot, doneFlag and
 * scope carry the locals across suspensions. helper holds the pointer being tracked, and session
 * receives that pointer's latest change, or null when the frame lacks it.
 */
package app.animation

import app.coroutines.SuspendLambdaBase
import app.pointer.PointerChange
import app.pointer.PointerChecks
import app.pointer.PointerFrame
import app.pointer.PointerIdentity
import app.pointer.PointerPass
import app.pointer.PointerScope
import app.results.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class SnapshotSelectionCoroutine(
    @JvmField val helper: Ref.ObjectRef<PointerChange>,
    @JvmField val session: Ref.ObjectRef<PointerChange?>,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The Main-pass frame, kept while the Final pass is awaited.
     */
    @JvmField
    var snapshot: PointerFrame? = null

    /**
     * Nonzero once the gesture should end. It is checked only at the start of a round.
     */
    @JvmField
    var doneFlag: Int = 0

    /**
     * 0 means a fresh start, 1 means resumed with the Main-pass frame, and 2 means resumed with
     * the Final-pass frame. Any other value throws.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    /**
     * The new coroutine shares the same helper and session references, so its updates are visible
     * to whoever created them.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val coroutine = SnapshotSelectionCoroutine(this.helper, this.session, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (
            this.create(
                p1 as PointerScope,
                p2 as Continuation<Any?>
            ) as SnapshotSelectionCoroutine
            ).invokeSuspend(Unit)
    }

    /**
     * Each label restores its locals from the fields and sets step to the point where execution
     * continues.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var done: Int
        var mainEvent: PointerFrame?
        val pointerScope: PointerScope
        var outcome: Any?
        // where to go on: 0 awaits the main pass, 1 checks it, 2 checks the final pass
        var step: Int
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                pointerScope = this.scope as PointerScope
                done = 0
                mainEvent = null
                outcome = null
                step = 0
            }
            1 -> {
                done = this.doneFlag
                pointerScope = this.scope as PointerScope
                ResultChecks.throwOnFailure(result)
                mainEvent = null
                outcome = result
                step = 1
            }
            2 -> {
                done = this.doneFlag
                mainEvent = this.snapshot
                pointerScope = this.scope as PointerScope
                ResultChecks.throwOnFailure(result)
                outcome = result
                step = 2
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (true) {
            if (step == 0) {
                // Because done is tested only here, a round that sets it still awaits the Final
                // pass and updates helper and session before returning.
                if (done != 0) {
                    return Unit
                }
                // The locals are saved before suspending, because they are lost when the call
                // returns COROUTINE_SUSPENDED.
                this.scope = pointerScope
                this.snapshot = null
                this.doneFlag = done
                this.label = 1
                outcome = pointerScope.awaitEvent(PointerPass.Main, this)
                if (outcome === suspended) {
                    return suspended
                }
                step = 1
            }

            if (step == 1) {
                val event = outcome as PointerFrame
                mainEvent = event
                // Every change lifted in this frame, so the gesture ends after this round.
                if (event.changes.all { PointerChecks.changedToUp(it) }) {
                    done = 1
                }
                if (event.changes.any {
                        it.isConsumed() || PointerChecks.isOutOfBounds(
                            it,
                            pointerScope.node.boundsSize,
                            pointerScope.extendedTouchPadding()
                        )
                    }
                ) {
                    done = 1
                }
                this.scope = pointerScope
                this.snapshot = event
                this.doneFlag = done
                this.label = 2
                outcome = pointerScope.awaitEvent(PointerPass.Final, this)
                if (outcome === suspended) {
                    return suspended
                }
            }

            val finalEvent = outcome as PointerFrame
            if (finalEvent.changes.any { it.isConsumed() }) {
                done = 1
            }

            // Non-null here: step 1 assigns it, and label 2 restores it from the snapshot.
            val pressEvent = mainEvent!!
            if (GestureChecks.isPointerUp(pressEvent, helper.element.id)) {
                // The lifted pointer is no longer pressed, so it cannot be chosen again. The first
                // pressed pointer takes over as the tracked one.
                val nextPressed = pressEvent.changes.firstOrNull { it.pressed }
                if (nextPressed != null) {
                    helper.element = nextPressed
                    session.element = nextPressed
                } else {
                    done = 1
                }
            } else {
                // Gets null if the tracked id is missing from this frame.
                session.element = pressEvent.changes.firstOrNull {
                    PointerIdentity.areEqual(it.id, helper.element.id)
                }
            }
            step = 0
        }
    }
}
