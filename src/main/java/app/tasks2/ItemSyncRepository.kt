package app.tasks2

import app.data.DataHolder
import app.remote.AppRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import product3.ProductId

class ItemSyncRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localDataSource: DataHolder,
    val remoteDataSource: AppRemoteDataSource
) {
    suspend fun syncItems(): Result<Unit> {
        val ioDispatcher = ioDispatcher
        val block = ItemSyncBody(this@ItemSyncRepository, null, 0)
        return withContext(ioDispatcher, block)
    }
    suspend fun saveAll(items: List<ProductId>) {
        val ioDispatcher = ioDispatcher
        // Selector 1 takes BatchSaveLambda's else branch, which builds timestamped
        // HistoryRecentEntity rows rather than passing bare id values.
        val block = BatchSaveLambda(this@ItemSyncRepository, items, 1)
        return withContext(ioDispatcher) { block.run() }
    }

    /** Removes the given ids from the recent history (BatchSaveLambda's kind 0 passes their raw values). */
    suspend fun deleteAll(items: List<ProductId>) {
        val block = BatchSaveLambda(this@ItemSyncRepository, items, 0)
        return withContext(ioDispatcher) { block.run() }
    }

    /**
     * The user's history from the backend (GET history/products, page by page from 0 until a page comes back empty),
     * each product with its id and rating status; a failed page fails the whole read.
     */
    suspend fun getHistory(): Result<List<app.history.sync.HistoryProduct>> = fetchHistoryProducts().map { products ->
        products.map { app.history.sync.HistoryProduct(it.productId.toString(), app.history.sync.historyStatus(it.productRating, it.intermittentRating)) }
    }

    internal suspend fun fetchHistoryProducts(): Result<List<app.network.history.ProductHistoryResponse>> = withContext(ioDispatcher) {
        val products = ArrayList<app.network.history.ProductHistoryResponse>()
        var page = 0
        while (true) {
            val items = remoteDataSource.getProductHistory(page, null).getOrElse { return@withContext Result.failure(it) }
            if (items.isEmpty()) break
            products.addAll(items)
            page++
        }
        Result.success(products)
    }
}
