/*
 * Loads a product history list from one query run on the database held in a MultiTypeHandler's
 * primary field. Kind 0 builds HistoryRecentProductEntity rows with favorite details attached; any
 * other kind builds HistoryFavoriteProductEntity rows whose favorite part comes from the row
 * itself. Both paths read the cursor twice: first to collect product ids into e_2 objects, then,
 * after the handler's fill methods have received those objects, to assemble one result per row.
 * The query is supplied at construction, and finalize calls its B() method.
 */
package app.data;

import android.database.Cursor;
import app.favorite.ProductFavoriteEntity;
import app.hair.match.ProductRenraTorEntity;
import app.productui.ProductUiUtils;
import app.productentity.ProductEntity;
import explanation.Explanation;
import h7.t_2;
import h7.x_2;
import history2.HistoryFavoriteProductEntity;
import history2.HistoryRecentEntity;
import history2.HistoryRecentProductEntity;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import u0.e_2;

public final class ProductHistoryQueryTask implements Callable {
    // Selects which history list call() loads
    public final int kind;
    public final MultiTypeHandler owner;
    public final x_2 query;

    public ProductHistoryQueryTask(MultiTypeHandler multiTypeHandler, x_2 sqlQuery, int i) {
        this.kind = i;
        this.owner = multiTypeHandler;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                MultiTypeHandler multiTypeHandler = this.owner;
                t_2 roomDatabase = (t_2) multiTypeHandler.primary;
                roomDatabase.c();
                try {
                    // The cursor is opened after c() and inside its try, so k() in the outer
                    // finally runs even when the query or any row read throws.
                    Cursor cursor = s30.e_2.R(roomDatabase, this.query, true);
                    try {
                        int productIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_id");
                        int timestampIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "timestamp");
                        // Each e_2 receives every product id from the cursor with a null value;
                        // the fill calls below receive these, and the second pass reads them back
                        // by the same id.
                        e_2 productMap = new e_2(0);
                        e_2 favoriteMap = new e_2(0);
                        e_2 explanationMap = new e_2(0);
                        e_2 renraTorMap = new e_2(0);
                        // First pass collects the keys, second pass builds the rows
                        while (cursor.moveToNext()) {
                            productMap.put(cursor.getString(productIdIndex), null);
                            favoriteMap.put(cursor.getString(productIdIndex), null);
                            explanationMap.put(cursor.getString(productIdIndex), null);
                            renraTorMap.put(cursor.getString(productIdIndex), null);
                        }
                        // Position -1 puts the cursor before the first row, so the next moveToNext
                        // lands on row one again; without it the second loop would find no rows
                        // left.
                        cursor.moveToPosition(-1);
                        // The fill calls must sit between the two passes, because each lookup in
                        // the second loop reads back whatever the handler left under that product
                        // id.
                        multiTypeHandler.fillProductDetails(productMap);
                        multiTypeHandler.fillFavoriteDetails(favoriteMap);
                        multiTypeHandler.fillSkinMatchDetails(explanationMap);
                        multiTypeHandler.fillRenraTorDetails(renraTorMap);
                        // Sized to the row count, since exactly one result is added per row.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(productIdIndex);
                            long timestamp = cursor.getLong(timestampIndex);
                            // Only the HistoryRecentEntity comes straight from the row; the
                            // product, favorite, explanation and RenraTor parts are read back from
                            // the filled objects.
                            HistoryRecentEntity historyRecentEntity = new HistoryRecentEntity(string, timestamp);
                            ProductEntity productEntity = (ProductEntity) productMap.get(cursor.getString(productIdIndex));
                            ProductFavoriteEntity productFavoriteEntity = (ProductFavoriteEntity) favoriteMap.get(cursor.getString(productIdIndex));
                            Explanation explanation = (Explanation) explanationMap.get(cursor.getString(productIdIndex));
                            ProductRenraTorEntity productRenraTorEntity = (ProductRenraTorEntity) renraTorMap.get(cursor.getString(productIdIndex));
                            arrayList.add(new HistoryRecentProductEntity(historyRecentEntity, productEntity, productFavoriteEntity, explanation, productRenraTorEntity));
                        }
                        // p() follows the last row, so any throw while building rows skips it; the
                        // cursor's finally is nested inside, so the cursor is closed before k()
                        // runs.
                        roomDatabase.p();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    roomDatabase.k();
                }
            // Same two-pass shape without a favorite lookup: the favorite part is a new
            // ProductFavoriteEntity built from the row's own product_id and timestamp.
            default:
                MultiTypeHandler multiTypeHandler2 = this.owner;
                t_2 roomDatabase2 = (t_2) multiTypeHandler2.primary;
                roomDatabase2.c();
                try {
                    Cursor cursor2 = s30.e_2.R(roomDatabase2, this.query, true);
                    try {
                        int productIdIndex2 = ProductUiUtils.getColumnIndexOrThrow(cursor2, "product_id");
                        int timestampIndex2 = ProductUiUtils.getColumnIndexOrThrow(cursor2, "timestamp");
                        e_2 productMap2 = new e_2(0);
                        e_2 explanationMap2 = new e_2(0);
                        e_2 renraTorMap2 = new e_2(0);
                        while (cursor2.moveToNext()) {
                            productMap2.put(cursor2.getString(productIdIndex2), null);
                            explanationMap2.put(cursor2.getString(productIdIndex2), null);
                            renraTorMap2.put(cursor2.getString(productIdIndex2), null);
                        }
                        cursor2.moveToPosition(-1);
                        multiTypeHandler2.fillProductDetails(productMap2);
                        multiTypeHandler2.fillSkinMatchDetails(explanationMap2);
                        multiTypeHandler2.fillRenraTorDetails(renraTorMap2);
                        ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                        while (cursor2.moveToNext()) {
                            String string2 = cursor2.getString(productIdIndex2);
                            long timestamp2 = cursor2.getLong(timestampIndex2);
                            ProductFavoriteEntity productFavoriteEntity2 = new ProductFavoriteEntity(string2, timestamp2);
                            ProductEntity productEntity2 = (ProductEntity) productMap2.get(cursor2.getString(productIdIndex2));
                            Explanation explanation2 = (Explanation) explanationMap2.get(cursor2.getString(productIdIndex2));
                            ProductRenraTorEntity productRenraTorEntity2 = (ProductRenraTorEntity) renraTorMap2.get(cursor2.getString(productIdIndex2));
                            arrayList2.add(new HistoryFavoriteProductEntity(productFavoriteEntity2, productEntity2, explanation2, productRenraTorEntity2));
                        }
                        roomDatabase2.p();
                        return arrayList2;
                    } finally {
                        cursor2.close();
                    }
                } finally {
                    roomDatabase2.k();
                }
        }
    }

    /**
     * Both branches call B() on the query, so kind has no effect here; the call happens only when
     * the runtime finalizes this task.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.B();
                return;
            default:
                this.query.B();
                return;
        }
    }
}
