/*
 * Runs one Room query chosen by kind against the owner's database and maps the cursor into review
 * objects. Kind 0 reads one remote-keys row, kind 1 a list of ReviewRecord, kind 2 one
 * ReviewDetails that joins a record with its extras inside a transaction, and any other kind one
 * ReviewRecord. Each branch resolves column positions by name, walks the cursor and closes it in
 * finally; every branch except kind 1 also releases the query there. The single-row branches read
 * only the first row and return null when there is none, while the list branch returns an empty
 * list instead. Each instance therefore serves one call.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.sync.ValueCodec;
import database.DbUtil;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import collections2.ArrayMap2;
import app.productui.ProductUiUtils;
import results.ReviewDetails;
import results.ReviewExtras;
import results.ReviewRecord;
import results.ReviewRemoteKeys;

public final class ReviewQueryCallable2 implements Callable {
    /**
     * 0, 1 and 2 pick the branches described above; every other value runs the single-record
     * lookup.
     */
    public final int kind;
    /**
     * Supplies the RoomDatabase, cast from its database field, and, for kind 2, fetchReviewExtras.
     */
    public final DaoHolder owner;
    /**
     * The prepared query that this callable runs; call() never changes its arguments.
     */
    public final RoomSQLiteQuery query;

    public ReviewQueryCallable2(DaoHolder daoHolder, RoomSQLiteQuery sqlQuery, int kind) {
        this.kind = kind;
        this.owner = daoHolder;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Example: a row (7, NULL, 3, 20) becomes ReviewRemoteKeys(7, null, 3, 20), and an
            // empty result gives null.
            case 0: {
                RoomDatabase database = (RoomDatabase) this.owner.database;
                RoomSQLiteQuery sqlQuery = this.query;
                // The database argument is the owner's field cast to RoomDatabase, so a field of
                // another type fails here with ClassCastException.
                Cursor cursor = DbUtil.query(database, sqlQuery, false);
                Object result;
                try {
                    // Positions are looked up once by column name before any row is read, so the
                    // column order of the query does not matter.
                    int idIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "id");
                    int previousKeyIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "previous_key");
                    int nextKeyIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "next_key");
                    int countIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "count");
                    boolean moveToFirst = cursor.moveToFirst();
                    Integer nextKey = null;
                    result = null;
                    if (moveToFirst) {
                        long id = cursor.getLong(idIndex);
                        // previous_key and next_key may be NULL and then become null Integers; id
                        // and count are read as primitives.
                        Integer previousKey = cursor.isNull(previousKeyIndex) ? null : Integer.valueOf(cursor.getInt(previousKeyIndex));
                        if (!cursor.isNull(nextKeyIndex)) {
                            nextKey = cursor.getInt(nextKeyIndex);
                            result = nextKey;
                        }
                        int count = cursor.getInt(countIndex);
                        // count is read even when both keys are NULL; only an empty cursor yields
                        // null.
                        result = new ReviewRemoteKeys(id, previousKey, nextKey, count);
                    }
                } finally {
                    // Closing the cursor and releasing the query both run even when an index
                    // lookup or a read throws.
                    cursor.close();
                    sqlQuery.release();
                }
                return result;
            }
            // Reads every row in order into a list sized to the cursor's row count; an empty
            // result gives an empty list, never null.
            case 1: {
                Cursor cursor = DbUtil.query((RoomDatabase) this.owner.database, this.query, false);
                ArrayList list;
                try {
                    int reviewIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "review_id");
                    int productIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_id");
                    int productNameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_name");
                    int thumbnailUrlIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "thumbnail_url");
                    int imageUrlIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "image_url");
                    int brandNameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "brand_name");
                    int ratingIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "rating");
                    int createdAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "updated_at");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String reviewId = cursor.getString(reviewIdIndex);
                        String productId = cursor.getString(productIdIndex);
                        String productName = cursor.getString(productNameIndex);
                        // Only thumbnail_url and image_url are checked for NULL; the other text
                        // columns are read as they come.
                        boolean thumbnailMissing = cursor.isNull(thumbnailUrlIndex);
                        String imageUrl = null;
                        String thumbnailUrl = thumbnailMissing ? null : cursor.getString(thumbnailUrlIndex);
                        if (!cursor.isNull(imageUrlIndex)) {
                            imageUrl = cursor.getString(imageUrlIndex);
                        }
                        String brandName = cursor.getString(brandNameIndex);
                        int rating = cursor.getInt(ratingIndex);
                        // created_at and updated_at are stored as text and turned into
                        // OffsetDateTime by ValueCodec.parseTimestamp, once for each row.
                        OffsetDateTime createdAt = ValueCodec.parseTimestamp(cursor.getString(createdAtIndex));
                        OffsetDateTime updatedAt = ValueCodec.parseTimestamp(cursor.getString(updatedAtIndex));
                        list.add(new ReviewRecord(reviewId, productId, productName, thumbnailUrl, imageUrl, brandName, rating, createdAt, updatedAt));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            // Holds one transaction across the row query and the extras lookup, so both read the
            // same database state; success is marked only after the result is built.
            case 2: {
                RoomSQLiteQuery sqlQuery = this.query;
                DaoHolder owner = this.owner;
                RoomDatabase database = (RoomDatabase) owner.database;
                database.beginTransaction();
                Object result;
                try {
                    // The query runs inside the transaction begun just above, so a failure here
                    // still reaches endTransaction.
                    Cursor cursor = DbUtil.query(database, sqlQuery, true);
                    try {
                        int reviewIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "review_id");
                        int productIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_id");
                        int productNameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_name");
                        int thumbnailUrlIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "thumbnail_url");
                        int imageUrlIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "image_url");
                        int brandNameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "brand_name");
                        int ratingIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "rating");
                        int createdAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "created_at");
                        int updatedAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "updated_at");
                        // Keys are review ids; their values start as null and the map is passed to
                        // fetchReviewExtras, after which the entry for the first row's id is read
                        // back as its ReviewExtras.
                        ArrayMap2 extrasByReviewId = new ArrayMap2(0);
                        String imageUrl;
                        // Collect the review ids first so the related extras can be loaded in one pass.
                        while (true) {
                            boolean hasNext = cursor.moveToNext();
                            imageUrl = null;
                            result = null;
                            if (!hasNext) {
                                break;
                            }
                            // A repeated review id overwrites the same key, so each id appears
                            // only once in the map.
                            extrasByReviewId.put(cursor.getString(reviewIdIndex), null);
                        }
                        // Rewinds to before the first row after the key pass; the moveToFirst
                        // below then reads only that row, even when several ids were collected.
                        cursor.moveToPosition(-1);
                        // Called while the cursor is rewound but still open and the transaction is
                        // still active.
                        owner.fetchReviewExtras(extrasByReviewId);
                        if (cursor.moveToFirst()) {
                            String reviewId = cursor.getString(reviewIdIndex);
                            String productId = cursor.getString(productIdIndex);
                            String productName = cursor.getString(productNameIndex);
                            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                            if (!cursor.isNull(imageUrlIndex)) {
                                imageUrl = cursor.getString(imageUrlIndex);
                                result = imageUrl;
                            }
                            String brandName = cursor.getString(brandNameIndex);
                            int rating = cursor.getInt(ratingIndex);
                            OffsetDateTime createdAt = ValueCodec.parseTimestamp(cursor.getString(createdAtIndex));
                            OffsetDateTime updatedAt = ValueCodec.parseTimestamp(cursor.getString(updatedAtIndex));
                            ReviewRecord review = new ReviewRecord(reviewId, productId, productName, thumbnailUrl, imageUrl, brandName, rating, createdAt, updatedAt);
                            // Reads back the value fetchReviewExtras left under this row's
                            // review_id; if it is still null, ReviewDetails receives null extras.
                            ReviewExtras extras = (ReviewExtras) extrasByReviewId.get(cursor.getString(reviewIdIndex));
                            result = new ReviewDetails(review, extras);
                        }
                        // Reached only when no read threw; an exception skips it, and
                        // endTransaction then ends without success.
                        database.setTransactionSuccessful();
                    } finally {
                        // The inner finally closes the cursor and releases the query before the
                        // outer one ends the transaction.
                        cursor.close();
                        sqlQuery.release();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            // Uses the same columns and row mapping as kind 1 but reads only the first row,
            // returning one ReviewRecord, or null for an empty result.
            default: {
                RoomDatabase database = (RoomDatabase) this.owner.database;
                RoomSQLiteQuery sqlQuery = this.query;
                Cursor cursor = DbUtil.query(database, sqlQuery, false);
                Object result;
                try {
                    int reviewIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "review_id");
                    int productIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_id");
                    int productNameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_name");
                    int thumbnailUrlIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "thumbnail_url");
                    int imageUrlIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "image_url");
                    int brandNameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "brand_name");
                    int ratingIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "rating");
                    int createdAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "updated_at");
                    boolean moveToFirst = cursor.moveToFirst();
                    String imageUrl = null;
                    result = null;
                    if (moveToFirst) {
                        String reviewId = cursor.getString(reviewIdIndex);
                        String productId = cursor.getString(productIdIndex);
                        String productName = cursor.getString(productNameIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                        if (!cursor.isNull(imageUrlIndex)) {
                            imageUrl = cursor.getString(imageUrlIndex);
                            result = imageUrl;
                        }
                        String brandName = cursor.getString(brandNameIndex);
                        int rating = cursor.getInt(ratingIndex);
                        OffsetDateTime createdAt = ValueCodec.parseTimestamp(cursor.getString(createdAtIndex));
                        OffsetDateTime updatedAt = ValueCodec.parseTimestamp(cursor.getString(updatedAtIndex));
                        // Example: a row with image_url NULL and thumbnail_url set gives a
                        // ReviewRecord whose imageUrl is null and whose thumbnailUrl holds the
                        // string.
                        result = new ReviewRecord(reviewId, productId, productName, thumbnailUrl, imageUrl, brandName, rating, createdAt, updatedAt);
                    }
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
                return result;
            }
        }
    }

    // The list query (kind 1) keeps its query open after call(), so it is released here.
    @Override
    public void finalize() throws Throwable {
        // The other kinds already released their query at the end of call(), so they only defer to
        // the superclass finalize.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
