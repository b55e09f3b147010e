package app.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's DBUtil.query under the name the Java callables use (ChatQueryCallable, LocationQueryCallable, ProductListCallable). */
object DbUtil {
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = dbutil.DbUtil.query(db, query, maybeCopy)
}
