/*
 * Executes one of the owner's two prepared delete statements inside a Room transaction and returns
 * Unit. Kind 0 uses deleteQueryProvider, and any other kind uses clearQueryProvider.
 */
package app.data;

import androidx.room.RoomDatabase;
import app.room.SharedStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionCallable implements Callable {
    public final int kind;
    public final DaoHolder owner;

    public TransactionCallable(DaoHolder daoHolder, int kind) {
        this.kind = kind;
        this.owner = daoHolder;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The stored provider is cast to DeleteQueryProvider, whose own kind fixed the SQL
                // text; no values are bound in this method.
                SharedStatement deleteStatement = (DeleteQueryProvider) this.owner.deleteQueryProvider;
                RoomDatabase database = (RoomDatabase) this.owner.database;
                // The statement is acquired before the transaction and released in the outer
                // finally, so release runs even when execution or the transaction throws.
                SupportSQLiteStatement acquire = deleteStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of removed rows, which is
                        // discarded here; zero matching rows is not an error.
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(acquire);
                }
            }
            default: {
                // Follows the same steps as kind 0, on the other provider.
                SharedStatement clearStatement = (DeleteQueryProvider) this.owner.clearQueryProvider;
                RoomDatabase database2 = (RoomDatabase) this.owner.database;
                SupportSQLiteStatement acquire2 = clearStatement.acquire();
                try {
                    database2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    clearStatement.release(acquire2);
                }
            }
        }
    }
}
