package a8

/** Stands for RoomSQLiteQuery.Companion.acquire (R8 name a8.t_2.n): takes a pooled query of the capacity, as h7.x_2.a does. */
object t_2 {
    @JvmStatic
    fun n(argCount: Int, sql: String): h7.x_2 = h7.x_2.a(sql, argCount)
}
