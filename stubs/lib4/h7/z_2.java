package h7;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Stands for androidx.room.SharedSQLiteStatement (R8 name h7.z_2): the real class, with its called members under their R8 names. */
public abstract class z_2 extends androidx.room.SharedSQLiteStatement {
    public z_2(RoomDatabase database) { super(database); }

    /** createQuery: the SQL text of the statement. */
    public abstract String b();

    @Override
    protected final String createQuery() { return b(); }

    /** acquire */
    public final SupportSQLiteStatement a() { return acquire(); }

    /** release */
    public final void c(SupportSQLiteStatement statement) { release(statement); }
}
