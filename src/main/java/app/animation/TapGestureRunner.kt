package app.animation

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * The press handler of a tap detector in compiled form, `(arity, completion, kind)`: kind 2 is the
 * detector's default, which does nothing on a press (only taps are reported).
 */
class FrameRegistry(val arity: Int, val completion: Any?, val kind: Int) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {}
}

/**
 * The body of a tap detector started by [SnapshotHelpers.runWithFunction]: reports double taps, long
 * presses, presses (to [onPress]) and taps of the pointer [scope] to the given handlers, until the scope
 * ends. [extra] and [kind] are the compiled form's capture slot and case number.
 */
class SnapshotRunner(
    private val scope: PointerInputScope,
    private val onPress: suspend (PressGestureScope, Offset) -> Unit,
    private val onDoubleTap: ((Offset) -> Unit)?,
    private val onLongPress: ((Offset) -> Unit)?,
    private val onTap: ((Offset) -> Unit)?,
    private val extra: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.detectTapGestures(
            onDoubleTap = onDoubleTap,
            onLongPress = onLongPress,
            onPress = { offset -> onPress(this, offset) },
            onTap = onTap,
        )
    }
}
