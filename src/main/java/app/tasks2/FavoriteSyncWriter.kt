/*
 * Applies local favorite storage operations to one fixed list of product IDs, each method going
 * through the repository's local data source; the methods share only that list and need no call
 * order.
 */
package app.tasks2

import app.favorite.ProductFavoriteEntity
import app.mapping.toIdValues
import app.mapping.toPreviewItems
import product3.ProductId

class FavoriteSyncWriter(
    private val store: ProductSyncRepository,
    private val items: List<ProductId>,
) {
    suspend fun readFavorites(): List<ProductId> =
        store.productLocalDataSource.productFavoriteDao.getFavoritesByProductIds(items.toIdValues())
            .map { ProductId(it.productId) }

    suspend fun deleteProducts() {
        store.productLocalDataSource.productFavoriteDao.deleteProducts(items.map { it.value })
    }

    suspend fun clearItems() {
        val cartItems = items.toPreviewItems()
        store.productLocalDataSource.clearItems(cartItems)
    }

    suspend fun insertItems() {
        // currentTimeMillis is read once per item, so entities in one batch may get slightly
        // different timestamps.
        val productFavoriteItems = items.map { ProductFavoriteEntity(it.value, System.currentTimeMillis()) }
        store.productLocalDataSource.productFavoriteDao.insertItems(productFavoriteItems)
    }
}
