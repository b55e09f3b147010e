package app.animation

import concurrency.WorkScope
import coroutine.CoroutineHelpers
import geometry.IntOffset
import app.rating.DragHandler
import pointer.DispatchPass
import input.pointer.PointerEvent
import input.pointer.ResultScope
import app.util4.FloatRef
import app.util4.MutableRef

internal class SeekAndPlayJob(
    private val onTick: (IntOffset) -> Unit,
    private val handler: DragHandler,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) {

    /**
     * Waits for a press and for the move that crosses the slop, then forwards
     * drag events to [handler] until the drag ends or is cancelled.
     */
    suspend fun seekAndPlay(receiver: ResultScope) {
        val down: PointerEvent = SnapshotHelpers.awaitStableValue(receiver, false)
        // Filled in by the slop callback.
        val frame = FloatRef()
        // A null result means the slop was never crossed; the job returns without ticking or
        // calling either callback.
        val event: PointerEvent = GestureHelpers.awaitSlop(receiver, down.id, down.type, SlopRecorder(frame, 0))
            ?: return
        onTick(IntOffset(event.position))
        // Must follow awaitSlop so frame holds the value its callback recorded.
        handler.invoke(event, frame.value)
        // Exactly one of onSuccess or onFailure fires, chosen by the seek result.
        if (GestureHelpers.seek(receiver, event.id, DragForwarder(handler, 0))) onSuccess() else onFailure()
    }

    /**
     * Waits for the release on [events], launches the matching follow-up on [scope]
     * and reports the final position; on cancellation the position held in [ref] is used.
     */
    suspend fun playFromScope(
        events: ResultScope,
        scope: WorkScope,
        receiver: ShapeToken,
        ref: MutableRef<PointerEvent>,
        onCancel: (IntOffset) -> Unit,
    ) {
        val event: PointerEvent = SnapshotHelpers.awaitRelease(events, DispatchPass.Main)
            ?: run {
                CoroutineHelpers.launch(scope, block = DispatchLambda(receiver, null, 7))
                // With no release event, the last position held in ref is reported.
                onCancel(IntOffset(ref.value.position))
                return
            }
        event.consume()
        CoroutineHelpers.launch(scope, block = DispatchLambda(receiver, null, 6))
        onTick(IntOffset(event.position))
    }
}
