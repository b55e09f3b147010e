package app.data

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import app.favorite.ProductWithFavoriteEntity
import app.product.recent.ProductSearchRecentEntity
import productentity.ProductWithManualSearchRecentEntity
import java.util.concurrent.Callable

/**
 * ProductDao's read of the recent manual-search products (search2.ProductSearch; ProductQueryTask's kind 6 in the
 * other version of this DAO): each row of [statement] (product_manual_search_recent, in its order) with its product
 * and favourite entry. A recent entry whose product row is gone is left out.
 */
class ManualSearchRecentCallable(
    val dao: ProductDao,
    val statement: SupportSQLiteQuery,
) : Callable<List<ProductWithManualSearchRecentEntity>> {

    override fun call(): List<ProductWithManualSearchRecentEntity> {
        val db = dao.database
        db.beginTransaction()
        try {
            val cursor = query(db, statement, true, null)
            try {
                val recentProductId = getColumnIndexOrThrow(cursor, "recent_product_id")
                val timestamp = getColumnIndexOrThrow(cursor, "timestamp")
                val products = ArrayMap<String, ProductWithFavoriteEntity?>()
                while (cursor.moveToNext()) {
                    products.put(cursor.getString(recentProductId), null)
                }
                cursor.moveToPosition(-1)
                dao.fetchProductsWithFavorite(products)
                val result = ArrayList<ProductWithManualSearchRecentEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val product = products[cursor.getString(recentProductId)] ?: continue
                    val recent = ProductSearchRecentEntity(cursor.getString(recentProductId), cursor.getLong(timestamp))
                    result.add(ProductWithManualSearchRecentEntity(recent, product))
                }
                db.setTransactionSuccessful()
                return result
            } finally {
                cursor.close()
            }
        } finally {
            db.endTransaction()
        }
    }
}
