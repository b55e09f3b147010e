package util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's query helper for the app's hand-written DAO code; hands on to androidx.room.util.DBUtil. */
object DbUtil {
    /** Runs [query] on [database] with no cancellation signal; [maybeCopy] copies a windowed cursor. */
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        roomQuery(database, query, maybeCopy, null)
}
