/*
 * Runs one of two statements held by ReviewDao, chosen by kind: zero uses deleteAllReviewsAdapter
 * and any other value uses updateReviewAdapter. Both paths take a statement with a(), call c() on
 * the database, execute it, call p() only on success and k() in every case, then give the
 * statement back with c(). The result is always Unit.INSTANCE, so callers never receive a row
 * count.
 */
package app.data;

import h7.t_2;
import h7.z_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
    /**
     * Zero selects the delete-all statement; every nonzero value, not just 1, selects the update
     * statement.
     */
    public final int kind;
    public final ReviewDao owner;

    public DeleteAllCallable(ReviewDao reviewDao, int n) {
        this.kind = n;
        this.owner = reviewDao;
    }

    @Override
    public final Object call() {
        int n = this.kind;
        if (n != 0) {
            ReviewDao reviewDao = this.owner;
            z_2 statement = reviewDao.updateReviewAdapter;
            t_2 database = reviewDao.database;
            SupportSQLiteStatement boundStatement = statement.a();
            Unit result;
            try {
                // The outer finally passes the statement back to c() even if c() on the database
                // throws here, so the statement is returned on every path.
                database.c();
                try {
                    boundStatement.executeUpdateDelete();
                    database.p();
                    result = Unit.INSTANCE;
                }
                finally {
                    // Runs after a failed execute as well, so p() is skipped on error while k()
                    // still runs.
                    database.k();
                }
            }
            finally {
                statement.c(boundStatement);
            }
            return result;
        }
        ReviewDao reviewDao = this.owner;
        z_2 statement = reviewDao.deleteAllReviewsAdapter;
        t_2 database = reviewDao.database;
        SupportSQLiteStatement boundStatement = statement.a();
        Unit result;
        try {
            database.c();
            try {
                boundStatement.executeUpdateDelete();
                database.p();
                result = Unit.INSTANCE;
            }
            finally {
                database.k();
            }
        }
        finally {
            statement.c(boundStatement);
        }
        return result;
    }
}
