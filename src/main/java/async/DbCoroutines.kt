package async

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's CoroutinesRoom.execute: runs a DAO callable off the caller's thread from a suspend function. */
object DbCoroutines {
    /** Runs [callable] in a transaction on [db]. */
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    /** Runs the query [callable] on [db]; cancelling the caller cancels [signal]. */
    @JvmStatic
    suspend fun <R> executeQuery(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, signal, callable)
}
