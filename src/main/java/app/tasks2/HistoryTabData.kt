package app.tasks2

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.ProductDao
import app.data.ProductQueryCallable
import app.favorite.ProductFavoriteEntity
import app.favorite.ProductWithFavoriteEntity
import kotlinx.coroutines.flow.Flow
import productentity.ProductEntity

/*
 * The bodies of ProductSyncRepository's History-tab members: the scanned products of
 * product_history_recent, newest first, each with its favourite entry.
 */

private val ProductSyncRepository.historyDao: ProductDao
    get() = productLocalDataSource.owner as ProductDao

/** The history's products, newest scan first; emits again when a product, favourite or history row changes. */
internal fun ProductSyncRepository.historyProductsData(): Flow<List<ProductWithFavoriteEntity>> {
    val dao = historyDao
    val sql = "SELECT `product`.* FROM `product` INNER JOIN `product_history_recent` ON `product`.`product_id` = " +
        "`product_history_recent`.`product_id` ORDER BY `product_history_recent`.`timestamp` DESC"
    return CoroutinesRoom.createFlow(dao.database, false, arrayOf("product", "product_favorite", "product_history_recent")) {
        val rows = ProductQueryCallable(dao, RoomSQLiteQuery.acquire(sql, 0), 1).call() as List<*>
        val favorites = ArrayMap<String, ProductFavoriteEntity?>()
        rows.forEach { favorites[(it as ProductEntity).productId] = null }
        dao.fetchProductFavorites(favorites)
        rows.map { ProductWithFavoriteEntity(it as ProductEntity, favorites[it.productId]) }
    }
}
