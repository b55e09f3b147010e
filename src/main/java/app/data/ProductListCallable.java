/*
 * Loads recommendation rows for a query and pairs each with its product favorite, all between c(),
 * p() and k() on the RecommendationDao database. The cursor is read twice: the first pass puts
 * every product_id into favorites with a null value, favorites is then passed to
 * loadProductFavorites, and the second pass builds one RecommendationEntity per row and looks its
 * favorite up by product_id. kind decides where the query's B() is called: 0 after each call, 1
 * from finalize.
 */
package app.data;

import android.database.Cursor;

import app.db.DbUtil;
import app.favorite.ProductFavoriteEntity;
import app.productui.ProductUiUtils;
import h7.t_2;
import h7.x_2;
import recommendation2.RecommendationEntity;
import recommendation2.RecommendationWithFavoriteEntity;
import u0.e_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductListCallable implements Callable {
    public final int kind;
    public final RecommendationDao holder;
    public final x_2 query;

    public ProductListCallable(RecommendationDao recommendationDao, x_2 sqlQuery, int n) {
        this.kind = n;
        this.holder = recommendationDao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        t_2 database = (t_2) this.holder.database;
        database.c();
        try {
            Cursor cursor = DbUtil.query(database, this.query, true);
            try {
                // Column indexes are resolved once, before any row is read, so both loops below
                // use only the stored indexes.
                int column = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_id");
                int column2 = ProductUiUtils.getColumnIndexOrThrow(cursor, "parent_product_id");
                int column3 = ProductUiUtils.getColumnIndexOrThrow(cursor, "name");
                int column4 = ProductUiUtils.getColumnIndexOrThrow(cursor, "brand_name");
                int column5 = ProductUiUtils.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int column6 = ProductUiUtils.getColumnIndexOrThrow(cursor, "is_not_cosmetics");
                int column7 = ProductUiUtils.getColumnIndexOrThrow(cursor, "safety_score");
                int column8 = ProductUiUtils.getColumnIndexOrThrow(cursor, "intermittent_score");
                e_2 favorites = new e_2(0);
                while (cursor.moveToNext()) {
                    // Only the keys matter here; the values start as null and are read again by
                    // product_id in the second pass.
                    favorites.put(cursor.getString(column), null);
                }
                // Rewinds to before the first row; without this the second moveToNext loop would
                // find the cursor already past the end and build no entries.
                cursor.moveToPosition(-1);
                this.holder.loadProductFavorites(favorites);
                // Sized to the row count so the list holds one entry per row without regrowing.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.getString(column);
                    String string2 = cursor.getString(column2);
                    String string3 = cursor.getString(column3);
                    String string4 = cursor.getString(column4);
                    // thumbnail_url, safety_score and intermittent_score are checked with isNull
                    // and may become null, while product_id, parent_product_id, name and
                    // brand_name are read directly.
                    String string5 = cursor.isNull(column5) ? null : cursor.getString(column5);
                    // Any nonzero stored value, such as 1 or -1, becomes true; only 0 becomes
                    // false.
                    boolean z = cursor.getInt(column6) != 0;
                    Integer valueOf = cursor.isNull(column7) ? null : Integer.valueOf(cursor.getInt(column7));
                    RecommendationEntity recommendationEntity = new RecommendationEntity(string, string2, string3, string4, string5, z, valueOf, cursor.isNull(column8) ? null : Integer.valueOf(cursor.getInt(column8)));
                    // The favorite is null whenever favorites holds no value for that product_id.
                    arrayList.add(new RecommendationWithFavoriteEntity(recommendationEntity, (ProductFavoriteEntity) favorites.get(cursor.getString(column))));
                }
                // Reached only after every row is built; if mapping a row throws, p() is skipped
                // and k() still runs.
                database.p();
                return arrayList;
            } finally {
                cursor.close();
                // kind 1 releases the query in finalize instead
                if (this.kind == 0) {
                    this.query.B();
                }
            }
        } finally {
            database.k();
        }
    }

    @Override
    public void finalize() throws Throwable {
        int n = this.kind;
        // Kind 1 calls B() and skips super.finalize(); every other kind only calls
        // super.finalize().
        if (n != 1) {
            super.finalize();
        } else {
            this.query.B();
        }
    }
}
