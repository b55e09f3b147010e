package j7;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.List;

/**
 * Stands for androidx.room.paging.LimitOffsetPagingSource (the real class, which pages a Room query with LIMIT and
 * OFFSET and invalidates itself when the tables change): e(cursor) = convertRows.
 */
public abstract class b_2<V> extends LimitOffsetPagingSource<V> {
    public b_2(SupportSQLiteQuery query, RoomDatabase database, String... tables) {
        super(query, database, tables);
    }

    public abstract List<V> e(Cursor cursor);

    @Override
    protected List<V> convertRows(Cursor cursor) {
        return e(cursor);
    }
}
