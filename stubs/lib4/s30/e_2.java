package s30;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Stands for androidx.room.util.DBUtil (R8 name s30.e_2): hands on to the real class. */
public final class e_2 {
    private e_2() {}

    /** DBUtil.query(db, query, maybeCopy) */
    public static Cursor R(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}
