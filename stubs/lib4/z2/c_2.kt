package z2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Stands for androidx.room.CoroutinesRoom.execute (R8 name z2.c_2.l0): runs the callable off the caller's thread in
 * a transaction. R8 merged Compose helpers here too: J is KeyEvent.type as its int (KeyDown 2, KeyUp 1, else 0),
 * a0 is LayoutCoordinates.boundsInRoot; each hands on to the real function.
 */
object c_2 {
    @JvmStatic
    suspend fun <R> l0(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    /** The same call in its compiled form: answers COROUTINE_SUSPENDED or the result. */
    @JvmStatic
    @JvmName("l0Compiled")
    @Suppress("UNCHECKED_CAST")
    fun l0(db: RoomDatabase, callable: Callable<*>, continuation: Continuation<*>): Any? =
        suspend { CoroutinesRoom.execute(db, true, callable) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @JvmStatic
    fun J(keyEvent: android.view.KeyEvent): Int = when (androidx.compose.ui.input.key.KeyEvent(keyEvent).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }

    @JvmStatic
    fun a0(coordinates: LayoutCoordinates): Rect = coordinates.boundsInRoot()
}
