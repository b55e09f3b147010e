package a8;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Clock;
import androidx.work.impl.CleanupCallback;

/** Stands for androidx.work.impl.CleanupCallback (R8 name a8.b_2; internal to Kotlin callers): hands on to the real one. */
public class b_2 extends RoomDatabase.Callback {
    private final CleanupCallback real;

    public b_2(Clock clock) {
        real = new CleanupCallback(clock);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        real.onOpen(db);
    }
}
