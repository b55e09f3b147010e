/*
 * Runs one product repository operation, picked by caseId, with productId as its only argument.
 * Local reads acquire a one-argument Room query, bind productId at index 1, and run it through
 * CoroutinesRoom.execute with a CancellationSignal. A found row is mapped to a UI model, and a
 * missing row gives null. Local writes go through a write callable with the in-transaction flag
 * set and return Unit. Remote branches return the remote data source's Result, converted with
 * mapCatching so that a conversion exception becomes a failure.
 */
package app.tasks2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.ProductDaoImpl
import app.data.ProductListWriteCallable
import app.data.ProductQueryCallable
import app.data.ProductWriteCallable
import app.data.RecommendationDaoImpl
import app.data.RecommendationQueryCallable
import app.favorite.ProductFavoriteEntity
import app.renrator.ProductRenraTorEntity
import app.mystery.MysteryProductEntity
import app.product.recent.ProductSearchRecentEntity
import app.recommendation.RecommendationEntity
import app.skinmatch.ProductSkinMatchEntity
import app.ui.compose2.toReviewItems
import kotlinx.coroutines.CoroutineScope
import productentity.ProductWithIngredientsEntity

/**
 * Suspend bodies of the product repository's calls; [caseId] selects which one runs.
 * Each body returns its own result, or [Unit] for writes.
 */
class ProductQueryContinuation2(
    private val store: ProductSyncRepository,
    private val productId: String,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The result type depends on the branch, so callers must cast it to match caseId. Any caseId
     * outside 0 to 14 falls through to the else branch, the remote pair request.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseId) {
        0 -> {
            // A one-element list that pairs the id with the current epoch-millisecond time as the
            // favorite's timestamp.
            val favorites = listOf(ProductFavoriteEntity(productId, System.currentTimeMillis()))
            val productDao = store.productLocalDataSource.productDao as ProductDaoImpl
            // The true flag runs the write inside a database transaction. The callable's result is
            // dropped, so the caller only ever sees Unit.
            CoroutinesRoom.execute(productDao.database, true, ProductListWriteCallable(productDao, favorites, 2))
            Unit
        }
        1 -> {
            val productDao = store.productLocalDataSource.productDao as ProductDaoImpl
            // Every query in this class declares exactly one argument, so the single bindString at
            // index 1 fills it. Bind indices start at 1.
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT * FROM mystery_product\n        WHERE mystery_product_key = ?\n    ", 1)
            query.bindString(1, productId)
            // The signal lets Room abort the running read if the calling coroutine is cancelled.
            val signal = CancellationSignal()
            (CoroutinesRoom.execute(productDao.database, false, signal, ProductQueryCallable(productDao, query, 17))
                as MysteryProductEntity?)?.let { app.ui.compose.UiHelpers.toMysteryProduct(it) }
        }
        // Returns null when no product row exists for the id. Otherwise it returns the converted
        // item.
        2 -> store.productLocalDataSource.getProductById(productId)?.let { app.ui.compose.UiHelpers.toProductItem(it) }
        3 -> {
            val productDao = store.productLocalDataSource.productDao as ProductDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT * FROM product_favorite\n        WHERE product_id = ?\n    ", 1)
            query.bindString(1, productId)
            // Only the favorite's productId is kept, wrapped as a ProductId. A product that is not
            // a favorite yields null.
            val signal = CancellationSignal()
            (CoroutinesRoom.execute(productDao.database, false, signal, ProductQueryCallable(productDao, query, 4))
                as ProductFavoriteEntity?)?.productId?.let { product3.ProductId(it) }
        }
        4 -> {
            val productDao = store.productLocalDataSource.productDao as ProductDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT * FROM product_hair_match\n        WHERE product_id = ?\n    ", 1)
            query.bindString(1, productId)
            // Unlike cases 1 and 3, this read and the following ones pass true and run inside a
            // transaction.
            val signal = CancellationSignal()
            (CoroutinesRoom.execute(productDao.database, true, signal, ProductQueryCallable(productDao, query, 12))
                as ProductRenraTorEntity?)?.let { app.ui.compose.UiHelpers.toRenraTor(it) }
        }
        5 -> {
            val productDao = store.productLocalDataSource.productDao as ProductDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT * FROM product_skin_match \n        WHERE product_id = ?\n    ", 1)
            query.bindString(1, productId)
            val signal = CancellationSignal()
            (CoroutinesRoom.execute(productDao.database, true, signal, ProductQueryCallable(productDao, query, 8))
                as ProductSkinMatchEntity?)?.let { app.ui.compose.UiHelpers.toSkinMatch(it) }
        }
        6 -> {
            val productDao = store.productLocalDataSource.productDao as ProductDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE product_id = ?", 1)
            query.bindString(1, productId)
            // The entity carries the product together with its ingredients. Each ingredient is
            // converted on its own, so a product with no ingredients still gives an item with an
            // empty list.
            val signal = CancellationSignal()
            (CoroutinesRoom.execute(productDao.database, true, signal, ProductQueryCallable(productDao, query, 2))
                as ProductWithIngredientsEntity?)?.let { productWithIngredients ->
                product3.ProductItemWithIngredients(
                    app.ui.compose.UiHelpers.toProductItem(productWithIngredients.productItem),
                    productWithIngredients.ingredients.map { ingredient -> app.ui.common.ComposeUtils.toIngredient(ingredient) }
                )
            }
        }
        7 -> {
            val recommendationDao = store.recommendationLocalDataSource.recommendationDao as RecommendationDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT * FROM recommendations \n        WHERE parent_product_id = ?\n    ", 1)
            query.bindString(1, productId)
            val signal = CancellationSignal()
            // The callable's result is cast straight to a list of entities and then converted into
            // review items.
            @Suppress("UNCHECKED_CAST")
            val recommendations = CoroutinesRoom.execute(
                recommendationDao.database as RoomDatabase,
                true,
                signal,
                RecommendationQueryCallable(recommendationDao, query, 0),
            ) as List<RecommendationEntity>
            recommendations.toReviewItems()
        }
        // A failure from the request passes through unchanged. An exception while converting the
        // products becomes a failed Result instead of being thrown.
        8 -> store.productRemoteDataSource.requestSingleCoroutine(productId).mapCatching { products ->
            app.ui.compose.UiHelpers.toProductItems(products)
        }
        9 -> store.productRemoteDataSource.requestByKeyCoroutine(productId).mapCatching { response ->
            app.ui.compose.UiHelpers.fromKeyResponse(response)
        }
        10 -> store.productRemoteDataSource.requestByNameCoroutine(productId).mapCatching { response ->
            app.ui.compose.UiHelpers.fromNameResponse(response, productId)
        }
        11 -> {
            // Wraps the single id in a list because the list write callable takes a collection.
            val productIds = listOf(productId)
            val productDao = store.productLocalDataSource.productDao as ProductDaoImpl
            CoroutinesRoom.execute(productDao.database, true, ProductListWriteCallable(productDao, productIds, 7))
            Unit
        }
        12 -> {
            val productDao = store.productLocalDataSource.productDao as ProductDaoImpl
            // Writes with only the id as input. The result is dropped and Unit is returned.
            CoroutinesRoom.execute(productDao.database, true, ProductWriteCallable(3, productDao, productId))
            Unit
        }
        // The remote detail Result is returned as is, with no conversion.
        13 -> store.productRemoteDataSource.requestDetailCoroutine(productId)
        14 -> {
            // Records the id as a recent search, stamped with the current time in milliseconds.
            val recent = ProductSearchRecentEntity(productId, System.currentTimeMillis())
            val productDao = store.productLocalDataSource.productDao as ProductDaoImpl
            CoroutinesRoom.execute(productDao.database, true, ProductWriteCallable(4, productDao, recent))
            Unit
        }
        else -> store.productRemoteDataSource.requestPairCoroutine(
            productId,
            store.productLocalDataSource.getProductById(productId)?.searchId,
        ).map {
            // A failing import propagates; only the reload below is caught into the result
            store.importProducts(it)
        }.mapCatching {
            // Rereads the product that the import should have stored. If it is still missing, the
            // IllegalStateException is caught by mapCatching and comes back as a failed Result.
            val product = store.productLocalDataSource.getProductById(productId)
                ?: throw IllegalStateException("Can't find product item")
            app.ui.compose.UiHelpers.toProductItem(product)
        }
    }
}
