package app.tasks2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.cosmetics.product.GetProductRequestResponse
import app.cosmetics.product.ProductStatus
import app.data.ProductDao
import app.history.sync.HistoryCandidate
import app.history.sync.HistoryEligibility
import app.history.sync.HistoryProduct
import app.history.sync.HistoryRequestItem
import app.history.sync.historyStatus
import product3.ProductId
import product3.RequestType

/*
 * The bodies of ProductSyncRepository's history-sync members (app.history.sync.ProductHistorySync): the stored
 * products (the `product` table; a submitted product is stored under its request id until it is made), the recent
 * history (`product_history_recent`) and the backend's product requests (GET products/requests/).
 */

private val ProductSyncRepository.historyDatabase
    get() = ((productLocalDataSource.owner as ProductDao).database as RoomDatabase).openHelper.writableDatabase

private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

/** The stored products among [productIds], each with its id and rating status. */
internal fun ProductSyncRepository.fetchHistoryProductsData(productIds: List<ProductId>): List<HistoryProduct> {
    if (productIds.isEmpty()) return emptyList()
    val cursor = historyDatabase.query(
        "SELECT product_id, safety_score, intermittent_score FROM product WHERE product_id IN (${placeholders(productIds.size)})",
        productIds.map { it.value }.toTypedArray(),
    )
    return cursor.use {
        buildList {
            while (it.moveToNext()) {
                val safety = if (it.isNull(1)) null else it.getInt(1)
                val intermittent = if (it.isNull(2)) null else it.getInt(2)
                add(HistoryProduct(it.getString(0), historyStatus(safety, intermittent)))
            }
        }
    }
}

/** The user's product requests from the backend, page by page from 0 until a page comes back empty. */
internal suspend fun ProductSyncRepository.getRequestsData(): Result<List<HistoryRequestItem>> {
    val requests = ArrayList<GetProductRequestResponse>()
    var page = 0
    while (true) {
        val items = productRemoteDataSource.getProductRequests(page).getOrElse { return Result.failure(it) }
        if (items.isEmpty()) break
        requests.addAll(items)
        page++
    }
    return Result.success(requests.map { it.toHistoryRequestItem() })
}

/** An approved request is scored, a rejected one rejected; the others are still in progress (no type). */
private fun GetProductRequestResponse.toHistoryRequestItem() = HistoryRequestItem(
    productRequestId,
    when (status) {
        ProductStatus.Approved -> RequestType.REQUEST_SCORED
        ProductStatus.Rejected -> RequestType.REQUEST_REJECT
        else -> null
    },
    product?.let { HistoryProduct(it.productId.toString(), historyStatus(it.productRating, it.intermittentRating)) },
)

/** The stored product [productId]: in the history when it has a recent-history row, eligible when it is approved. */
internal fun ProductSyncRepository.getHistoryCandidateData(productId: String): HistoryCandidate? {
    val cursor = historyDatabase.query(
        "SELECT status, EXISTS (SELECT 1 FROM product_history_recent WHERE product_id = ?) FROM product WHERE product_id = ?",
        arrayOf(productId, productId),
    )
    return cursor.use {
        if (!it.moveToFirst()) return null
        val approved = it.getString(0) == productentity.ProductStatus.APPROVED.name
        HistoryCandidate(
            productId,
            it.getInt(1) != 0,
            if (approved) HistoryEligibility.ELIGIBLE else HistoryEligibility.NOT_APPROVED,
        )
    }
}

/** Those of [ids] under which a product row is stored, in the order given. */
internal fun ProductSyncRepository.findExistingIdsData(ids: List<ProductId>): List<ProductId> {
    if (ids.isEmpty()) return emptyList()
    val cursor = historyDatabase.query(
        "SELECT product_id FROM product WHERE product_id IN (${placeholders(ids.size)})",
        ids.map { it.value }.toTypedArray(),
    )
    val stored = cursor.use { buildSet { while (it.moveToNext()) add(it.getString(0)) } }
    return ids.filter { it.value in stored }
}

/**
 * Moves each product stored under requestIds[i] to productIds[i], with its recent-history row; where the product is
 * already stored under its own id, the request's row is dropped instead.
 */
internal fun ProductSyncRepository.replaceRequestIdsData(productIds: List<ProductId>, requestIds: List<ProductId>) {
    val database = historyDatabase
    database.beginTransaction()
    try {
        productIds.zip(requestIds).forEach { (productId, requestId) ->
            val id = ContentValues().apply { put("product_id", productId.value) }
            val args = arrayOf(requestId.value)
            if (database.update("product", SQLiteDatabase.CONFLICT_IGNORE, id, "product_id = ?", args) == 0) {
                database.delete("product", "product_id = ?", args)
            }
            if (database.update("product_history_recent", SQLiteDatabase.CONFLICT_IGNORE, id, "product_id = ?", args) == 0) {
                database.delete("product_history_recent", "product_id = ?", args)
            }
        }
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}
