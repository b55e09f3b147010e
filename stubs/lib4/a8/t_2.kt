package a8

import kotlinx.collections.immutable.toImmutableList

/**
 * Helpers R8 merged into a8.t_2: n is RoomSQLiteQuery.Companion.acquire (a pooled query of the capacity,
 * as h7.x_2.a takes it), G is toImmutableList.
 */
object t_2 {
    @JvmStatic
    fun n(argCount: Int, sql: String): h7.x_2 = h7.x_2.a(sql, argCount)

    /** kotlinx.collections.immutable's toImmutableList, merged here by R8. */
    @JvmStatic
    fun <T> G(items: Iterable<T>): kotlinx.collections.immutable.ImmutableList<T> = items.toImmutableList()
}
