// Stands for R8-merged static helpers (R8 name app.util.t_2): G is kotlinx.collections.immutable
// toPersistentList, n is androidx.room.RoomSQLiteQuery.acquire(sql, argCount). Each hands on to the real one.
package app.util

import androidx.room.RoomSQLiteQuery
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

object t_2 {
    @JvmStatic
    fun <T> G(items: Iterable<T>): PersistentList<T> = items.toPersistentList()

    @JvmStatic
    fun n(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
