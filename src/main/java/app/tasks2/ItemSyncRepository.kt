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
}
