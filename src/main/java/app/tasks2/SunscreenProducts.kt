package app.tasks2

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import app.data.ProductDao
import app.data.ProductQueryCallable
import app.favorite.ProductFavoriteEntity
import app.favorite.model.FavoriteStatus
import app.favorite.model.NotFavoriteStatus
import app.favorite.model.UvSunScreenProductUi
import java.util.concurrent.Callable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import product.ui.LoadedProductUi
import product.ui.ProductImageUi
import product3.ProductId
import productentity.ProductEntity
import sunscreen.entity.SunscreenProductIdEntity

/*
 * The sunscreen picks on the product store: the ids the last sunscreen fetch gave (sunscreen_product_id)
 * and the cards the sunscreen list shows for them.
 */

private val ProductSyncRepository.sunscreenDao: ProductDao
    get() = productLocalDataSource.owner as ProductDao

/**
 * The products of the stored sunscreen ids, newest first, each as a product card with its favourite state; emits
 * again whenever the ids, the product rows or the favourites change. An id whose product row is not stored yet
 * is left out until the row comes.
 */
internal fun ProductSyncRepository.sunscreenProductsFlow(): Flow<ImmutableList<UvSunScreenProductUi>> {
    val dao = sunscreenDao
    val sql = "SELECT `product`.* FROM `sunscreen_product_id` INNER JOIN `product` ON `product`.`product_id` = " +
        "`sunscreen_product_id`.`product_id` ORDER BY `sunscreen_product_id`.`timestamp` DESC"
    return uv.e_2.E(dao.database, false, arrayOf("sunscreen_product_id", "product", "product_favorite"), Callable {
        val rows = (ProductQueryCallable(dao, RoomSQLiteQuery.acquire(sql, 0), 1).call() as List<*>).map { it as ProductEntity }
        val favorites = ArrayMap<String, ProductFavoriteEntity?>()
        rows.forEach { favorites[it.productId] = null }
        dao.fetchProductFavorites(favorites)
        rows.map { product ->
            UvSunScreenProductUi(
                LoadedProductUi(
                    ProductId(product.productId),
                    product.brandName,
                    product.name,
                    ProductImageUi(product.imageUrl, product.thumbnailUrl),
                    null,
                ),
                if (favorites[product.productId] != null) FavoriteStatus.INSTANCE else NotFavoriteStatus.INSTANCE,
            )
        }.toImmutableList()
    }).flowOn(ioDispatcher)
}

/** Keeps the ids of a sunscreen fetch as the sunscreen picks, in place of the ones stored before. */
internal suspend fun ProductSyncRepository.storeSunscreenIds(products: List<ProductEntity>) {
    val dao = sunscreenDao
    val now = System.currentTimeMillis()
    // In a transaction, so that its end tells the flows over the table (as Room's generated writes do).
    uv.e_2.K(dao.database, Callable {
        dao.database.runInTransaction {
            val statement = dao.sharedStatement17.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                dao.sharedStatement17.release(statement)
            }
            // Listed first is newest: the backend's order is kept by the timestamps.
            dao.upsertionAdapter7.upsert(products.mapIndexed { index, product -> SunscreenProductIdEntity(product.productId, now - index) })
        }
    })
}
