package z2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Stands for androidx.room.CoroutinesRoom.execute (R8 name z2.c_2.l0): runs the callable off the caller's thread in a transaction. */
object c_2 {
    @JvmStatic
    suspend fun <R> l0(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
