package uv

import android.os.CancellationSignal
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * Stands for functions of several libraries that R8 merged into one class; each hands on to the real one:
 * L/K/E = androidx.room.CoroutinesRoom.execute (with a cancellation signal / in a transaction) and createFlow,
 * f = kotlinx.coroutines.channels.Channel, D = kotlin.math.roundToInt, j = androidx.compose.ui.unit.DpOffset,
 * O = androidx.compose.ui.node.invalidateDraw, m0 = kotlin-reflect's tryLoadClass (Class.forName, null when absent).
 */
object e_2 {
    @JvmStatic
    suspend fun <R> L(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal?, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, signal, callable)

    @JvmStatic
    suspend fun <R> K(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    @JvmStatic
    fun <R> E(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)

    /** Channel(capacity, onBufferOverflow); defaults bit 2 leaves the overflow at SUSPEND. */
    @JvmStatic
    fun <E> f(capacity: Int, defaults: Int, onBufferOverflow: BufferOverflow?): Channel<E> =
        Channel(capacity, if (defaults and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow)

    @JvmStatic
    fun D(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun j(x: Float, y: Float): Long = DpOffset(Dp(x), Dp(y)).packedValue

    @JvmStatic
    fun O(node: DrawModifierNode) = node.invalidateDraw()

    @JvmStatic
    fun m0(classLoader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
