/*
 * Runs one of three ReviewDao statements that each take a single string parameter: kind 0 uses
 * insertReviewAdapter, 1 uses deleteReviewAdapter and any other value uses deleteByKeyAdapter.
 * Each branch takes a statement with a(), binds value, calls c() on the database, runs
 * executeUpdateDelete, calls p() after success and k() always, and finally gives the statement
 * back with c(). Every branch returns Unit.INSTANCE.
 */
package app.data;

import h7.t_2;
import h7.z_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class KeyDeleteCallable implements Callable {
    public final int kind;
    public final ReviewDao owner;
    /**
     * Bound to parameter index 1 in every branch, since SQLite statement parameters are numbered
     * from 1, not 0.
     */
    public final String value;

    public KeyDeleteCallable(ReviewDao reviewDao, String string, int n) {
        this.kind = n;
        this.owner = reviewDao;
        this.value = string;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                ReviewDao reviewDao = this.owner;
                z_2 statement = reviewDao.deleteByKeyAdapter;
                t_2 database = reviewDao.database;
                SupportSQLiteStatement boundStatement = statement.a();
                // Binding happens before both try blocks, so if it throws, neither the database
                // calls nor statement.c run.
                boundStatement.bindString(1, this.value);
                Unit result;
                try {
                    database.c();
                    try {
                        boundStatement.executeUpdateDelete();
                        // p() is reached only when executeUpdateDelete() returns normally. k() runs in every case.
                        database.p();
                        // Returns Unit.INSTANCE, so callers get no row count.
                        result = Unit.INSTANCE;
                    } finally {
                        database.k();
                    }
                } finally {
                    statement.c(boundStatement);
                }
                return result;
            }
            case 0: {
                ReviewDao reviewDao = this.owner;
                // Kind 0 still runs through executeUpdateDelete, so this statement follows exactly
                // the same call path as the two delete branches.
                z_2 statement = reviewDao.insertReviewAdapter;
                t_2 database = reviewDao.database;
                SupportSQLiteStatement boundStatement = statement.a();
                boundStatement.bindString(1, this.value);
                Unit result;
                try {
                    database.c();
                    try {
                        boundStatement.executeUpdateDelete();
                        database.p();
                        result = Unit.INSTANCE;
                    } finally {
                        database.k();
                    }
                } finally {
                    statement.c(boundStatement);
                }
                return result;
            }
            case 1: {
                ReviewDao reviewDao = this.owner;
                z_2 statement = reviewDao.deleteReviewAdapter;
                t_2 database = reviewDao.database;
                SupportSQLiteStatement boundStatement = statement.a();
                boundStatement.bindString(1, this.value);
                Unit result;
                try {
                    database.c();
                    try {
                        boundStatement.executeUpdateDelete();
                        database.p();
                        result = Unit.INSTANCE;
                    } finally {
                        database.k();
                    }
                } finally {
                    // Runs after k() in the inner finally, so the statement is only handed back
                    // once the database calls are finished, on success or failure.
                    statement.c(boundStatement);
                }
                return result;
            }
        }
    }
}
