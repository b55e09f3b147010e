package support

import androidx.room.RoomSQLiteQuery

/** Pooled Room queries of the app's hand-written DAO code. */
object QueryFactory {
    /** A query for [sql] with [argCount] placeholders (RoomSQLiteQuery.acquire). */
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
