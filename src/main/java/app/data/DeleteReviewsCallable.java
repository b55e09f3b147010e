/*
 * Deletes the given list inside a Room transaction on the owning ReviewDao's database and returns
 * Unit. The kind chooses between the DAO's productQueries and messageQueries helpers.
 */
package app.data;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteReviewsCallable implements Callable {
    /**
     * 0 selects productQueries; any other value selects messageQueries.
     */
    public final int kind;
    public final ReviewDao owner;
    public final List reviews;

    public DeleteReviewsCallable(ReviewDao reviewDao, List list, int kind) {
        this.kind = kind;
        this.owner = reviewDao;
        this.reviews = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ReviewDao reviewDao = this.owner;
                // Both locals read the same __db field, so begin and end act on one database.
                RoomDatabase roomDatabase = reviewDao.__db;
                RoomDatabase roomDatabase2 = reviewDao.__db;
                // Begin comes before try, so endTransaction runs only for a transaction that
                // actually started; if delete throws, success is never marked and endTransaction
                // rolls the whole batch back.
                roomDatabase.beginTransaction();
                try {
                    reviewDao.productQueries.delete(this.reviews);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            }
            default: {
                ReviewDao reviewDao2 = this.owner;
                RoomDatabase roomDatabase3 = reviewDao2.__db;
                RoomDatabase roomDatabase4 = reviewDao2.__db;
                roomDatabase3.beginTransaction();
                try {
                    reviewDao2.messageQueries.delete(this.reviews);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
            }
        }
    }
}
