package app.tasks2

import app.data.MysteryProductClearCallable
import app.data.ProductDao
import app.data.ProductDeleteCallable
import app.data.ProductWriteCallable
import app.model.rating.MysteryProductPushAnswerRequest
import app.mystery.MysteryProductEntity
import app.productui2.ProductName
import coroutine2.MysteryProductStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import mapper.toProductUiFromResponse
import product3.BrandName
import product3.ImageUrl
import product3.Key
import product3.MysteryAnswerResult
import product3.MysteryProduct
import product3.ProductId
import product3.ProductImage
import product3.Threshold
import productentity.MatchType
import productentity.ProductEntity
import productentity.ProductStatus
import sunscreen.entity.SunscreenProductIdEntity

/*
 * The bodies of ProductSyncRepository's members (its `*Data` calls, which run on its ioDispatcher) and the forms
 * the product-sync workers call it in. The local side is the product DAO behind TaskHolder's product role and the
 * mystery-game flags in its MysteryProductStore; the remote side is the backend's popular-products, sunscreens and
 * mystery-product calls.
 */

private val ProductSyncRepository.productDao: ProductDao
    get() = productLocalDataSource.owner as ProductDao

private val ProductSyncRepository.mysteryStore: MysteryProductStore
    get() = productLocalDataSource.extra as MysteryProductStore

/** A listed product of the backend's short form (id, name, brand, images, ratings) as a stored product row. */
private fun listedProduct(
    productId: Int,
    name: String,
    brandName: String,
    image: String?,
    thumbnail: String?,
    productRating: Int?,
    intermittentRating: Int?,
) = ProductEntity(
    productId = productId.toString(),
    searchId = null,
    name = name,
    brandName = brandName,
    brandId = null,
    categoryName = "",
    about = null,
    status = ProductStatus.APPROVED,
    imageUrl = image,
    thumbnailUrl = thumbnail,
    isNotCosmetics = false,
    safetyScore = productRating,
    intermittentScore = intermittentRating,
    matchType = MatchType.NONE,
    userRating = null,
)

private fun MysteryProductEntity.toMysteryProduct() = MysteryProduct(
    Key(mysteryProductKey),
    ProductName(productName),
    BrandName(brandName),
    ProductImage(imageUrl?.let(::ImageUrl), thumbnailUrl?.let(::ImageUrl)),
)

/** The first page of popular products (FetchPopularProductsWorker). */
internal suspend fun ProductSyncRepository.fetchProfileData(): Result<List<ProductEntity>> =
    productRemoteDataSource.getPopularProducts(0).map { list ->
        list.map { listedProduct(it.productId, it.name, it.brandName, it.image, it.thumbnail, it.productRating, it.intermittentRating) }
    }

/** The first page of sunscreens (FetchSunscreenProductsWorker). */
internal suspend fun ProductSyncRepository.cleanupExpiredData(): Result<List<ProductEntity>> =
    productRemoteDataSource.fetchSunscreens(0).map { list ->
        list.map { listedProduct(it.productId, it.name, it.brandName, it.image, it.thumbnail, it.productRating, it.intermittentRating) }
    }.onSuccess { storeSunscreenIds(it) }

/** The current mystery product from the backend (FetchMysteryProductWorker). */
internal suspend fun ProductSyncRepository.syncFavoritesData(): Result<MysteryProduct> =
    productRemoteDataSource.getMysteryProduct().map {
        MysteryProductEntity(it.productKey, it.productName, it.brandName, it.imageUrl, it.thumbnailUrl).toMysteryProduct()
    }

/** The stored mystery product, or null when none is stored. */
internal suspend fun ProductSyncRepository.clearLocalDataData(): MysteryProduct? =
    (productLocalDataSource.getMysteryProducts() as MysteryProductEntity?)?.toMysteryProduct()

/** The product's id when it is a favourite, else null. */
internal suspend fun ProductSyncRepository.findProductByIdData(productId: String): ProductId? =
    productDao.findFavoriteProductId(productId)?.let(::ProductId)

internal suspend fun ProductSyncRepository.markFavoriteData(productId: String) {
    uv.e_2.K(productDao.database, ProductWriteCallable(productDao, listOf(app.favorite.ProductFavoriteEntity(productId, System.currentTimeMillis())), 2))
}

internal suspend fun ProductSyncRepository.deleteFavoriteData(productId: String) {
    uv.e_2.K(productDao.database, ProductDeleteCallable(productDao, listOf(productId), 2))
}

/** Deletes the stored product row (and its ingredient links) of [productId]. */
internal suspend fun ProductSyncRepository.deleteProductData(productId: String) {
    uv.e_2.K(productDao.database, ProductDeleteCallable(productDao, listOf(productId), 1))
    uv.e_2.K(productDao.database, ProductDeleteCallable(productDao, listOf(productId), 0))
}

/**
 * A product the backend rejected is removed from the local store (the scan result's Rejected ids); so is a favourite
 * un-hearted on a listed card (ProductScanViewModel.submitRating), whose favourite goes with it.
 */
internal suspend fun ProductSyncRepository.removeProductData(productId: String) {
    deleteProductData(productId)
    deleteFavoriteData(productId)
}

internal suspend fun ProductSyncRepository.saveProductsData(products: List<ProductEntity>) {
    productLocalDataSource.clearItems(products)
}

internal suspend fun ProductSyncRepository.upsertProductsData(products: List<ProductEntity>) {
    productLocalDataSource.clearItems(products)
}

/** Fetches the product and stores it with its ingredients and recommendations (importProducts). */
internal suspend fun ProductSyncRepository.saveProductDetailsData(productId: String): Result<Unit> =
    productRemoteDataSource.fetchProduct(productId, null).map { ProductSyncRepository.importProducts(this, it) }

/** Whether a mystery game is running: its stored flag, false until one is set. */
internal suspend fun ProductSyncRepository.isActiveGameExistsData(): Boolean =
    mysteryStore.dataStore.data.first()[MysteryProductStore.gameActiveKey] ?: false

/** The mystery game's "running" flag. */
internal suspend fun ProductSyncRepository.setSyncEnabledData(enabled: Boolean) {
    mysteryStore.dataStore.edit { it[MysteryProductStore.gameActiveKey] = enabled }
}

/** The mystery game's "ended" flag. */
internal suspend fun ProductSyncRepository.setFirstLaunchData(isFirstLaunch: Boolean) {
    mysteryStore.dataStore.edit { it[MysteryProductStore.gameEndedKey] = isFirstLaunch }
}

/**
 * Sends a mystery-product guess ([request]'s value, the rating guessed; null when the user left the game, which
 * sends an empty body) and stores nothing: the result carries the product the card hid as a product row.
 */
internal suspend fun ProductSyncRepository.updateProductData(productId: String, request: Threshold?): Result<MysteryAnswerResult> =
    productRemoteDataSource.postProduct(productId, request?.let { MysteryProductPushAnswerRequest(it.value) }).mapCatching { response ->
        checkNotNull(response) { "Mystery product answer without data" }
        MysteryAnswerResult(
            isCorrect = response.isRight,
            // The answer does not say; the premium state is the premium repository's (unpaid until it says so).
            isPremium = false,
            isRewardPending = response.reward != null,
            productItem = toProductUiFromResponse(response.product),
        )
    }

/*
 * Members whose work this version gives nowhere (no body, no caller in the build that shows it, no backend call
 * named for it): they fail saying so rather than do a guessed job.
 */
private fun unwritten(member: String): Nothing =
    throw UnsupportedOperationException("ProductSyncRepository.$member: this version of the app gives no body for it")

internal fun ProductSyncRepository.fetchProductDetailsData(request: barcode2.TintSpec, additionalProperties: String?): Any? =
    unwritten("fetchProductDetails($request, $additionalProperties)")


internal fun ProductSyncRepository.fetchIngredientsData(query: String?): Any? = unwritten("fetchIngredients($query)")



internal fun ProductSyncRepository.translateReviewData(review: Any?): Any? = unwritten("translateReview")


/** Product rows stored for popular products: their ids, newest first in the home feed (product_popular_id). */
internal suspend fun ProductSyncRepository.upsertProductIdsData(productIds: List<ProductId>) {
    val now = System.currentTimeMillis()
    uv.e_2.K(productDao.database, ProductWriteCallable(productDao, productIds.map { SunscreenProductIdEntity(it.value, now) }, 3))
}

/** The stored mystery product of this key, or null when another one (or none) is stored. */
internal suspend fun ProductSyncRepository.findProductData(productId: Key): MysteryProduct? {
    val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM mystery_product WHERE mystery_product_key = ?", 1)
    query.bindString(1, productId.value)
    val row = uv.e_2.L(productDao.database, false, android.os.CancellationSignal(), app.data.ProductQueryCallable(productDao, query, 17))
    return (row as MysteryProductEntity?)?.toMysteryProduct()
}

/** Clears the stored mystery product. */
internal suspend fun ProductSyncRepository.clearMysteryDataData() {
    uv.e_2.K(productDao.database, MysteryProductClearCallable(productDao))
}

/*
 * The log-out / account-deletion wipe (SkinSyncCoordinator.refreshData: after it no user is stored): refreshAll
 * empties what the signed-out user kept of products (favourites, history, recent manual searches, the mystery
 * product and the sunscreen ids), fetchAll the skin and hair match results worked out for that user's profile.
 * Both run ProductDao's first-commit DELETE statements (DeleteQueryProvider kinds 16-25).
 */
internal suspend fun ProductSyncRepository.refreshAllData(): Any? = uv.e_2.K(
    productDao.database,
    app.data.ProductTablesClearCallable(
        productDao,
        listOf(productDao.sharedStatement16, productDao.sharedStatement17, productDao.sharedStatement18),
        listOf("product_favorite", "product_history_recent"),
    ),
)

internal suspend fun ProductSyncRepository.fetchAllData(): Any? = uv.e_2.K(
    productDao.database,
    app.data.ProductTablesClearCallable(
        productDao,
        listOf(
            productDao.sharedStatement20, productDao.sharedStatement21,
            productDao.sharedStatement23, productDao.sharedStatement24, productDao.sharedStatement25,
        ),
        emptyList(),
    ),
)
