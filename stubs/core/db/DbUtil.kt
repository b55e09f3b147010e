// Stands for Room's suspending DAO execution (androidx.room.CoroutinesRoom.execute, as Room's DBUtil
// performSuspending runs it) under the name the app's hand-written DAO code calls: the callable runs on Room's
// query dispatcher inside a transaction.
package db

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object DbUtil {
    @Suppress("DEPRECATION")
    suspend fun <R> performSuspending(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
