/*
 * Reads every row of a location query into a list of LocationSample objects, using the database of
 * the LocationDao owner. Both branches map the same six columns in the same way and close the
 * cursor in a finally block. They differ in when B is called on the query: inside call for cat 0,
 * and from finalize when cat is 1. An empty result gives an empty list, never null.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.db.DbUtil;
import app.location.LocationSample;
import app.productui.ProductUiUtils;

public final class LocationQueryCallable implements Callable {
    /**
     * With 0, B is called on the query right after the cursor is closed; any other value only
     * closes the cursor.
     */
    public final int cat;
    public final LocationDao owner;
    public final h7.x_2 $query;

    public LocationQueryCallable(final LocationDao locationDao1, final h7.x_2 sqlQuery2, final int cat) {
        this.cat = cat;
        this.owner = locationDao1;
        this.$query = sqlQuery2;
    }

    @Override
    public final Object call() {
        switch (this.cat) {
            case 0: {
                final h7.t_2 db = (h7.t_2) this.owner.database;
                final h7.x_2 query = this.$query;
                final Cursor cursor = DbUtil.query(db, query, false);
                ArrayList<LocationSample> entities6;
                try {
                    // Indexes are resolved by column name once before the loop, so the row reads
                    // below do not depend on the column order of the query.
                    final int intValue0 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "id"
                    );
                    final int intValue1 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "index_value"
                    );
                    final int intValue2 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "latitude"
                    );
                    final int intValue3 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "longitude"
                    );
                    final int intValue4 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "place"
                    );
                    final int intValue5 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "timestamp"
                    );
                    // Presized from getCount, so adding each row never makes the list grow.
                    entities6 = new ArrayList<LocationSample>(
                        cursor.getCount()
                    );
                    while (cursor.moveToNext()) {
                        // The constructor takes id, index_value, latitude, longitude, place and
                        // timestamp in that order. id and timestamp are read as long, the three
                        // middle numbers as double and place as a string.
                        final LocationSample entity8 = new LocationSample(
                            cursor.getLong(intValue0),
                            cursor.getDouble(intValue1),
                            cursor.getDouble(intValue2),
                            cursor.getDouble(intValue3),
                            cursor.getString(intValue4),
                            cursor.getLong(intValue5)
                        );
                        entities6.add(entity8);
                    }
                } finally {
                    cursor.close();
                    // B is called after close on every path, including when a row read throws.
                    query.B();
                }
                return entities6;
            }
            default: {
                final LocationDao locDao8 = this.owner;
                // Same database and query handling as cat 0; only the call to B is absent.
                final Cursor cursor = DbUtil.query(
                    (h7.t_2) locDao8.database, this.$query, false
                );
                ArrayList<LocationSample> entities6;
                try {
                    final int intValue0 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "id"
                    );
                    final int intValue1 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "index_value"
                    );
                    final int intValue2 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "latitude"
                    );
                    final int intValue3 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "longitude"
                    );
                    final int intValue4 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "place"
                    );
                    final int intValue5 = ProductUiUtils.getColumnIndexOrThrow(
                        cursor,
                        "timestamp"
                    );
                    entities6 = new ArrayList<LocationSample>(
                        cursor.getCount()
                    );
                    while (cursor.moveToNext()) {
                        final LocationSample entity8 = new LocationSample(
                            cursor.getLong(intValue0),
                            cursor.getDouble(intValue1),
                            cursor.getDouble(intValue2),
                            cursor.getDouble(intValue3),
                            cursor.getString(intValue4),
                            cursor.getLong(intValue5)
                        );
                        entities6.add(entity8);
                    }
                } finally {
                    cursor.close();
                }
                return entities6;
            }
        }
    }

    // The query of the second variant is released when the callable is collected
    @Override
    public void finalize() throws Throwable {
        switch (this.cat) {
            // Cat 1 returns here without calling super.finalize, while every other cat calls it.
            case 1:
                this.$query.B();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
