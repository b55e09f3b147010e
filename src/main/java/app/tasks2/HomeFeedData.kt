package app.tasks2

import androidx.collection.ArrayMap
import androidx.datastore.preferences.core.Preferences
import androidx.room.RoomSQLiteQuery
import app.data.ProductDao
import app.data.ProductQueryCallable
import app.favorite.ProductFavoriteEntity
import app.favorite.model.FavoriteStatus
import app.favorite.model.NotFavoriteStatus
import app.favorite.model.UvSunScreenProductUi
import app.mystery.MysteryProductEntity
import coroutine2.MysteryProductStore
import java.util.concurrent.Callable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import product.ui.LoadedProductUi
import product.ui.MysteryProductItemUi
import product.ui.ProductImageUi
import product3.ProductId
import productentity.ProductEntity

/*
 * The home feed (app.flow2.ProductViewModel) on the product store: the popular products that the popular
 * fetch (worker 64) keeps in product_popular_id, the stored mystery product and the mystery game's "ended" flag.
 */

private val ProductSyncRepository.homeDao: ProductDao
    get() = productLocalDataSource.owner as ProductDao

/**
 * The seven newest popular ids (the feed's own query) with their stored products, each as a product card with its
 * favourite state; emits again when the ids, the product rows or the favourites change. An id whose product row is
 * not stored is left out.
 */
internal fun ProductSyncRepository.popularProductsData(): Flow<ImmutableList<UvSunScreenProductUi>> {
    val dao = homeDao
    val popularSql = "\n        SELECT * FROM product_popular_id\n        ORDER BY timestamp DESC\n        LIMIT 7\n    "
    val productSql = "SELECT `product`.* FROM (" + popularSql + ") AS `popular` INNER JOIN `product` ON " +
        "`product`.`product_id` = `popular`.`product_id` ORDER BY `popular`.`timestamp` DESC"
    return uv.e_2.E(dao.database, true, arrayOf("product_favorite", "product", "product_popular_id"), Callable {
        val rows = (ProductQueryCallable(dao, RoomSQLiteQuery.acquire(productSql, 0), 1).call() as List<*>).map { it as ProductEntity }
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

/** The stored mystery product's card (`SELECT * FROM mystery_product`), null while none is stored. */
internal fun ProductSyncRepository.mysteryProductItemData(): Flow<MysteryProductItemUi?> {
    val dao = homeDao
    return uv.e_2.E(dao.database, false, arrayOf("mystery_product"), Callable {
        val rows = ProductQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM mystery_product", 0), 18).call() as List<*>
        (rows.firstOrNull() as MysteryProductEntity?)?.let { MysteryProductItemUi(it.mysteryProductKey) }
    }).flowOn(ioDispatcher)
}

/** The mystery game's stored "ended" flag (false until an answer sets it). */
internal fun ProductSyncRepository.mysteryGameEndedData(): Flow<Boolean> =
    (productLocalDataSource.extra as MysteryProductStore).dataStore.data
        .map { preferences: Preferences -> preferences[MysteryProductStore.gameEndedKey] ?: false }
        .flowOn(ioDispatcher)
