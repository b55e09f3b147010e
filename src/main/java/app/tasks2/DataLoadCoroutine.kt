/*
 * Wraps the local and remote data sources of ProductSyncRepository in suspend helpers. Clears go
 * through the ProductDao obtained by casting the local source's owner, run either inside a
 * transaction or as a callable, and the integer passed picks the variant. Remote loads return a
 * Result whose payload is mapped into app models. Mystery data comes from the DAO or from the
 * DataStore-backed MysteryProductStore.
 */
package app.tasks2

import app.data.ProductCallbackListener
import app.data.ProductDao
import app.data.ProductTableClearTask
import app.database.TransactionHelpers
import app.mapping.ProductMappers
import app.settings2.FlowSource
import app.ui.compose.UiHelpers
import app.util3.AwaitAllHelper
import coroutine2.MysteryProductStore
import product3.Approved
import product3.ProductId
import product3.ProductImage
import product3.ProductItem
import product3.ProductState

public suspend fun clearLocalProducts(owner: ProductSyncRepository): Unit {
  val productDao: ProductDao = owner.productLocalDataSource.owner as ProductDao
  // Runs the ProductCallbackListener with kind 0 inside a database transaction, and
  // clearLocalProductsKind3 differs only by passing 3.
  TransactionHelpers.performTransaction(productDao.database, ProductCallbackListener(productDao, 0))
}

public suspend fun clearLocalProductsKind3(owner: ProductSyncRepository): Unit {
  val productDao: ProductDao = owner.productLocalDataSource.owner as ProductDao
  TransactionHelpers.performTransaction(productDao.database, ProductCallbackListener(productDao, 3))
}

public suspend fun loadRemoteProducts(owner: ProductSyncRepository): Result<Any?> =
    owner.productRemoteDataSource.requestAllCoroutine().mapCatching {
  // With mapCatching, an exception thrown by the mapper becomes a failed Result instead of being
  // thrown.
  ProductMappers.toMonitoredProducts(it)
}

public suspend fun loadMysteryProduct(owner: ProductSyncRepository): Any? {
  val mysteryProduct = owner.productLocalDataSource.getMysteryProducts()
  // A null from the local source yields null without calling the mapper.
  return mysteryProduct?.let { ProductMappers.mysteryProductToModel(it) }
}

public suspend fun awaitGameActive(owner: ProductSyncRepository): Any? {
  val store: MysteryProductStore =
      owner.productLocalDataSource.extra as MysteryProductStore
  // Returns the first value produced by the FlowSource built from the store's DataStore data and
  // gameActiveKey.
  return AwaitAllHelper.firstValue(
      FlowSource(store.dataStore.data, MysteryProductStore.gameActiveKey, 1))
}

public suspend fun loadRemoteIngredients(owner: ProductSyncRepository): Result<Any?> =
    owner.productRemoteDataSource.requestFeedCoroutine().mapCatching {
  ProductMappers.mysteryResponseToModel(it)
}

public suspend fun loadPopularProducts(owner: ProductSyncRepository): Result<List<ProductItem>> =
    owner.productRemoteDataSource.requestProductsCoroutine().map { list ->
  list.map {
    // Every item gets the same fixed flags, Approved status, empty string and nulls as in
    // loadSunscreenProducts, so a change to these defaults must be made in both.
    ProductItem(
        ProductId(it.productId),
        it.name,
        it.brandName,
        ProductImage(it.image, it.thumbnail),
        ProductMappers.toRating(it.productRating to it.intermittentRating),
        false,
        Approved,
        ProductState(false),
        null,
        "",
        null,
        null
    )
  }
}

public suspend fun loadSunscreenProducts(owner: ProductSyncRepository): Result<List<ProductItem>> =
    owner.productRemoteDataSource.requestStatusCoroutine().map { list ->
  list.map {
    ProductItem(
        ProductId(it.productId),
        it.name,
        it.brandName,
        ProductImage(it.image, it.thumbnail),
        ProductMappers.toRating(it.productRating to it.intermittentRating),
        false,
        Approved,
        ProductState(false),
        null,
        "",
        null,
        null
    )
  }
}

public suspend fun clearProductTable(owner: ProductSyncRepository): Unit {
  val productDao: ProductDao = owner.productLocalDataSource.owner as ProductDao
  // Uses runCallable rather than a transaction, and clearProductTableKind0 differs only by passing
  // 0 instead of 6.
  UiHelpers.runCallable(productDao.database, ProductTableClearTask(productDao, 6))
}

public suspend fun clearProductTableKind0(owner: ProductSyncRepository): Unit {
  val productDao: ProductDao = owner.productLocalDataSource.owner as ProductDao
  UiHelpers.runCallable(productDao.database, ProductTableClearTask(productDao, 0))
}
