/*
 * Inserts a list of reviews through one of two InsertAdapter instances on a LazyContext, inside a
 * Room transaction on that context's database, and returns Unit.
 */
package app.data;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReviewUpsertCallable implements Callable {
    /**
     * 0 uses primaryNode; any other value uses secondaryNode.
     */
    public final int kind;
    public final LazyContext owner;
    public final ArrayList reviews;

    public ReviewUpsertCallable(LazyContext lazyContext, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.owner = lazyContext;
        this.reviews = arrayList;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                LazyContext lazyContext = this.owner;
                // database, primaryNode and secondaryNode are cast when the call runs, so a field
                // of the wrong type fails here with ClassCastException.
                RoomDatabase roomDatabase = (RoomDatabase) lazyContext.database;
                roomDatabase.beginTransaction();
                try {
                    ((InsertAdapter) lazyContext.primaryNode).insert(this.reviews);
                    // Marked only after the whole list is inserted; if insert throws,
                    // endTransaction below rolls back every row from this call.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                LazyContext lazyContext2 = this.owner;
                RoomDatabase roomDatabase2 = (RoomDatabase) lazyContext2.database;
                roomDatabase2.beginTransaction();
                try {
                    ((InsertAdapter) lazyContext2.secondaryNode).insert(this.reviews);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            }
        }
    }
}
