package s30

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/** Stands for androidx.room.util.DBUtil (R8 name s30.e_2): R hands on to the real query; W is a helper R8 merged here. */
object e_2 {
    /** DBUtil.query(db, query, maybeCopy) */
    @JvmStatic
    fun R(db: RoomDatabase?, query: SupportSQLiteQuery?, maybeCopy: Boolean): Cursor = query(db!!, query!!, maybeCopy, null)

    /** Compose's throwIllegalStateException, merged here by R8. */
    @JvmStatic
    fun W(message: String): Nothing = throw IllegalStateException(message)
}
