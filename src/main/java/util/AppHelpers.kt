package util

import androidx.room.RoomSQLiteQuery

/** Room query helpers of the app's hand-written DAO code. */
object AppHelpers {
    /** A pooled query for [sql] with [argCount] placeholders (Room's RoomSQLiteQuery.acquire). */
    @JvmStatic
    fun acquireQuery(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
