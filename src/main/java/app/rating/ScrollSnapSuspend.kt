/*
 * Runs a drag-gesture detector as a suspendable block over a pointer scope, sending each drag to a
 * kind 0 DragHandler built from the anchors, spacing and onValue. invoke creates a fresh instance
 * that holds the scope and starts it. invokeSuspend uses label as a two-state machine: state 0
 * starts waiting for gestures, and state 1 is the resumption after a suspension.
 */
package app.rating

import coroutine.Resumable
import coroutine.SuspendBlock
import coroutine.SuspendState
import gestures.DragDefaults
import gestures.DragEndCallback
import gestures.DragGestureBlock
import gestures.DragStartCallback
import gestures.GestureScopes
import input.pointer.ForegroundScope
import util.ResultUtils

class ScrollSnapSuspend(
  val anchors: Map<*, *>,
  val spacing: Float,
  val onValue: Function1<*, *>,
  completion: Resumable?,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
  var label: Int = 0
  var scope: Any? = null

  /**
   * Copies the configuration into a new instance and stores the incoming value as its scope.
   */
  override fun create(value: Any?, completion: Resumable): Resumable {
    val lambda = ScrollSnapSuspend(anchors, spacing, onValue, completion)
    lambda.scope = value
    return lambda
  }

  override operator fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as ForegroundScope, p2 as Resumable) as ScrollSnapSuspend).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = SuspendState.COROUTINE_SUSPENDED
    val state = label
    // A label other than 0 or 1 throws. On resumption in state 1, the code only rethrows a failed
    // result.
    if (state != 0) {
      if (state != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      ResultUtils.throwOnFailure(result)
    } else {
      ResultUtils.throwOnFailure(result)
      val pointerScope = scope as ForegroundScope
      val onDrag = DragHandler(anchors, spacing, onValue)
      // Label is set to 1 before the call, so a resumption after a suspension takes the state 1
      // branch.
      label = 1
      DragDefaults.threshold
      val onStart = DragStartCallback.noOp
      val onEnd = DragEndCallback.onEnd
      val onCancel = DragEndCallback.onCancel
      val outcome = GestureScopes.awaitGestures(
        pointerScope,
        DragGestureBlock(onStart, onDrag, onEnd, onCancel, null),
        this,
      )
      // Returns the suspended marker when awaitGestures suspended; otherwise the block finishes
      // with Unit.
      if ((if (outcome != suspended) Unit else outcome) == suspended) {
        return suspended
      }
    }
    return Unit
  }
}
