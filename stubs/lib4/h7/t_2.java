package h7;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stands for androidx.room.RoomDatabase (R8 name h7.t_2): the real class, with its called members under their R8 names. */
public abstract class t_2 extends androidx.room.RoomDatabase {
    /** assertNotSuspendingTransaction */
    public final void b() { assertNotSuspendingTransaction(); }

    /** beginTransaction */
    public final void c() { beginTransaction(); }

    /** compileStatement */
    public final SupportSQLiteStatement d(String sql) { return compileStatement(sql); }

    /** endTransaction */
    public final void k() { endTransaction(); }

    /** setTransactionSuccessful */
    public final void p() { setTransactionSuccessful(); }
}
