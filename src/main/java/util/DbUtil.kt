package util

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable

/** Room's query helper for the app's hand-written DAO code; hands on to androidx.room.util.DBUtil. */
object DbUtil {
    /** Runs [query] on [database] with no cancellation signal; [maybeCopy] copies a windowed cursor. */
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        roomQuery(database, query, maybeCopy, null)

    /** Runs [callable] on [database] in a transaction, off the caller's thread (Room's coroutine executor). */
    @JvmStatic
    suspend fun <R> performSuspending(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, callable)
}
