package dbutil

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's DBUtil.query under the name the Kotlin DAOs use (CommunityDao, DaoTask). */
object DbUtil {
    /** Runs [query] on [db]; with [maybeCopy] the rows are copied into memory and the cursor closed. */
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(db, query, maybeCopy, null)

    /** The same query, as DaoTask's WorkManager reads call it. */
    @JvmStatic
    fun getAlarmDatabaseUtils(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(db, query, maybeCopy)
}

/** DBUtil.query under the name ChatQuestionLoader uses. */
object CursorQueries {
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = DbUtil.query(db, query, maybeCopy)
}
