package app.chat.list

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Stands for androidx.room.CoroutinesRoom (R8-merged into one class): L = execute with a cancellation signal,
 * K = execute in a transaction, E = createFlow; each hands on to the real function.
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
}
