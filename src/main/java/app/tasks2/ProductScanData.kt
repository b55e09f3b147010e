package app.tasks2

import androidx.collection.ArrayMap
import app.data.ProductDao
import app.data.ProductWriteCallable
import app.favorite.ProductWithFavoriteEntity
import app.mystery.MysteryProductEntity
import product3.MysteryProduct
import productentity.ProductEntity

/*
 * The bodies of ProductSyncRepository's members that the product/mystery interactor (app.product.scan.
 * ProductScanViewModel) calls, over the same product DAO (TaskHolder's product role) and backend calls as
 * ProductSyncData.kt.
 */

private val ProductSyncRepository.scanProductDao: ProductDao
    get() = productLocalDataSource.owner as ProductDao

/** The stored product row of [productId], or null when none is stored. */
internal fun ProductSyncRepository.fetchByIdData(productId: String): ProductEntity? {
    val rows = ArrayMap<String, ProductWithFavoriteEntity?>()
    rows[productId] = null
    scanProductDao.fetchProductsWithFavorite(rows)
    return rows[productId]?.product
}

/** Stores [mysteryProduct] as the mystery game's product (the mystery_product row). */
internal suspend fun ProductSyncRepository.saveMysteryProductData(mysteryProduct: MysteryProduct) {
    val row = MysteryProductEntity(
        mysteryProduct.key.value, mysteryProduct.name.value, mysteryProduct.brandName.value,
        mysteryProduct.image.imageUrl?.value, mysteryProduct.image.thumbnailUrl?.value,
    )
    uv.e_2.K(scanProductDao.database, ProductWriteCallable(scanProductDao, listOf(row), 4))
}

/** Marks the products as scanned: their rows in product_history_recent (the history's recent products), stamped now. */
internal fun ProductSyncRepository.addScannedProductIdsData(productIds: List<product3.ProductId>) {
    val now = System.currentTimeMillis()
    val db = scanProductDao.database.openHelper.writableDatabase
    for (productId in productIds) {
        db.execSQL("INSERT OR REPLACE INTO product_history_recent (product_id, timestamp) VALUES (?, ?)", arrayOf<Any>(productId.value, now))
    }
}

/**
 * The product's stored hair match ([hair]) or skin match row, or null when none is stored: the match relations that
 * OnSkinDatabase's MultiTypeHandler loads by product id.
 */
internal fun ProductSyncRepository.fetchMatchData(productId: String, hair: Boolean): Any? {
    val handler = (scanProductDao.database as com.cyridex.database.OnSkinDatabase).getMultiTypeHandler()
    val rows = u0.e_2<Any?, Any?>(1)
    rows[productId] = null
    if (hair) handler.fetchRelationshipProductRenraTor(rows) else handler.fetchRelationshipProductSkinMatch(rows)
    return rows[productId]
}
