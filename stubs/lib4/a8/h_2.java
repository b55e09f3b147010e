package a8;

import android.content.Context;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.RescheduleMigration;
import androidx.work.impl.WorkMigration9To10;

/**
 * Stands for androidx.work.impl.RescheduleMigration (context, start, end) and WorkMigration9To10 (context),
 * which share the R8 name a8.h_2: a Migration that hands on to the real one.
 */
public class h_2 extends Migration {
    private final Migration real;

    public h_2(Context context, int startVersion, int endVersion) {
        this(new RescheduleMigration(context, startVersion, endVersion));
    }

    public h_2(Context context) {
        this(new WorkMigration9To10(context));
    }

    private h_2(Migration real) {
        super(real.startVersion, real.endVersion);
        this.real = real;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        real.migrate(db);
    }
}
