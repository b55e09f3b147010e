/*
 * Specializes the drag listener to move an anchored state. Drag deltas are wrapped in
 * DragDeltaLambda and run through the owner's updateWith at UserInput priority. Fling ends launch
 * a coroutine that settles toward the start or end anchor, but only while enabled and when the
 * anchor differs from Node's default.
 */
package app.animation

import app.animation.ActionSuspendLambda
import app.anchored.AnchoredState
import app.callbacks.DragCallback
import app.data.CallbackAdapter
import app.interaction.InteractionSource
import app.launching.CoroutineHelpers
import app.mutation.TaskPriority
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SwipeableNode(
    canDrag: Function1<*, *>,
    enabled: Boolean,
    interactionSource: InteractionSource?,
    orientation: Orientation,
) : FrameListener(canDrag, enabled, interactionSource, orientation) {
    @JvmField
    var dragScope: CallbackAdapter? = null

    @JvmField
    var orientation: Orientation? = null

    @JvmField
    var startDragImmediately: Boolean = false

    @JvmField
    var startAnchor: DragCallback? = null

    @JvmField
    var endAnchor: DragCallback? = null

    @JvmField
    var reverseDirection: Boolean = false

    /**
     * dragScope must be set before a drag starts, because the !! on its use throws otherwise. A
     * suspended result is returned as is so the caller suspends too.
     */
    override fun drag(block: ListenerHolder, continuation: ListenerHolder): Any? {
        val dragScope = this.dragScope
        val deltaLambda = DragDeltaLambda(block, this, null, 2)
        val owner = dragScope!!.owner as AnchoredState
        val result = owner.updateWith(
            TaskPriority.UserInput,
            ActionSuspendLambda(dragScope, deltaLambda, null),
            continuation
        )
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun animateToStart(flingVelocity: Long) {
        // An anchor equal to Node.startAnchor is skipped.
        if (this.enabled && this.startAnchor != Node.startAnchor) {
            CoroutineHelpers.launch(this.getScope(), null, null, DragCallbackLambda(this, flingVelocity, null, 0), 3)
        }
    }

    override fun animateToEnd(flingVelocity: Long) {
        // Same check for the end anchor, with the lambda built with 1 instead of 0.
        if (this.enabled && this.endAnchor != Node.endAnchor) {
            CoroutineHelpers.launch(this.getScope(), null, null, DragCallbackLambda(this, flingVelocity, null, 1), 3)
        }
    }

    override fun startDragImmediately(): Boolean {
        return this.startDragImmediately
    }
}
