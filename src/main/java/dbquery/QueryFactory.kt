package dbquery

import androidx.room.RoomSQLiteQuery

/** RoomSQLiteQuery.acquire (a pooled query for [sql] with [argCount] arguments), count first as the callers pass it. */
object QueryFactory {
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
