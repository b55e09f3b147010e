package a8;

/** Stands for RoomSQLiteQuery.Companion.acquire (R8 name a8.t_2.n): takes a pooled query of the capacity, as h7.x_2.a does. */
public final class t_2 {
    private t_2() {}

    public static h7.x_2 n(int argCount, String sql) {
        return h7.x_2.a(sql, argCount);
    }
}
