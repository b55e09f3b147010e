package app.tasks2

import app.adapter.Adapter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Both fields are fixed at construction; nothing here switches to ioDispatcher.
 */
class LocalDataRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localDataSource: Adapter,
) {
    /**
     * Stores the products that submitted requests became (ProductHistorySync.saveProductRequests; the three lists are
     * paired by index): each product's rating status goes into the product row stored under its request id
     * [requestIds] and under its product id [productIds], where either is stored. [localDataSource] holds the
     * database (OnSkinDatabase).
     */
    suspend fun saveAll(
        products: List<app.history.sync.HistoryProduct>,
        productIds: List<product3.ProductId>,
        requestIds: List<product3.ProductId>,
    ) = kotlinx.coroutines.withContext(ioDispatcher) {
        val database = (localDataSource.delegate as androidx.room.RoomDatabase).openHelper.writableDatabase
        products.forEachIndexed { i, product ->
            val status = product.status
            val scores = android.content.ContentValues().apply {
                val score = (status as? product3.SafetyScore)?.ratingScore?.productScoreValue
                put("safety_score", score?.takeIf { !status.isIntermittent })
                put("intermittent_score", score?.takeIf { status.isIntermittent })
                if (status is product3.SafetyScore) put("status", productentity.ProductStatus.APPROVED.name)
            }
            database.update(
                "product", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, scores, "product_id IN (?, ?)",
                arrayOf(requestIds[i].value, productIds[i].value),
            )
        }
    }
}
