package app.tasks2

import app.cosmetics.product.ProductManualSearchResponse
import app.data.ProductDao
import app.data.ProductWriteCallable
import app.product.recent.ProductSearchRecentEntity
import app.productui2.ProductName
import com.cyridex.cosmetics.core.domain.models.search.ManualSearchWorkingState
import mapper.firstOrEmpty
import mapper.resolveSkinType
import product3.Approved
import product3.Bad
import product3.BrandName
import product3.CategoryName
import product3.Excellent
import product3.Good
import product3.Hair2
import product3.ImageUrl
import product3.ItemStatus
import product3.NoMatchType
import product3.OnRequest
import product3.Poor
import product3.ProductAbout
import product3.ProductBrandId
import product3.ProductId
import product3.ProductImage
import product3.ProductItem
import product3.ProductUserRating
import product3.SafetyScore
import product3.Skin2
import productentity.MatchType
import productentity.ProductEntity
import productentity.ProductStatus

/*
 * The manual product search's side of ProductSyncRepository: the query sent to GET products/search, and the
 * found products stored as product rows and as the recent manual-search products (product_manual_search_recent),
 * which the search lists while its query is blank.
 */

/** How many products one query asks the backend for. */
private const val SEARCH_LIMIT = 20

private val ProductSyncRepository.searchDao: ProductDao
    get() = productLocalDataSource.owner as ProductDao

/** The products matching [query] (GET products/search); a failed call throws its error. */
internal suspend fun ProductSyncRepository.selectProductsByQueryData(query: String): List<ProductItem> =
    productRemoteDataSource.searchProducts(SEARCH_LIMIT, query).getOrThrow().map { it.toProductEntity().toProductItem() }

/**
 * Stores what a query found: the product rows (kept up to date) and each product as a recent manual-search product,
 * stamped now. A working state with no products found (recent list, loading, none found) stores nothing.
 */
internal fun ProductSyncRepository.saveFoundedProductsData(workingState: Any?) {
    val found = (workingState as? ManualSearchWorkingState)?.foundProducts.orEmpty()
    if (found.isEmpty()) return
    val now = System.currentTimeMillis()
    val dao = searchDao
    dao.database.runInTransaction {
        ProductWriteCallable(dao, found.map { it.toProductEntity() }, 0).call()
        dao.upsertionAdapter5.upsert(found.map { ProductSearchRecentEntity(it.productId.value, now) })
    }
}

/** A found product as the stored product row. */
internal fun ProductManualSearchResponse.toProductEntity() = ProductEntity(
    productId = productId.toString(),
    searchId = null,
    name = name,
    brandName = brandName,
    brandId = brandId,
    categoryName = categoryFullName.firstOrEmpty(),
    about = null,
    status = ProductStatus.APPROVED,
    imageUrl = image,
    thumbnailUrl = thumbnail,
    isNotCosmetics = isNotCosmetic,
    safetyScore = productRating,
    intermittentScore = intermittentRating,
    matchType = resolveSkinType(Pair(skinMatchIsAvailable, hairLabIsAvailable)),
    userRating = null,
)

/** A stored product row as the catalog's product (the search's recent and found products). */
fun ProductEntity.toProductItem() = ProductItem(
    productId = ProductId(productId),
    brandName = BrandName(brandName),
    productName = ProductName(name),
    image = ProductImage(imageUrl?.let(::ImageUrl), thumbnailUrl?.let(::ImageUrl)),
    productRating = ratingStatus(safetyScore, intermittentScore),
    isNotCosmetics = isNotCosmetics,
    status = if (status == ProductStatus.APPROVED) Approved.INSTANCE else OnRequest.INSTANCE,
    matchType = when (matchType) {
        MatchType.SKIN -> Skin2(false)
        MatchType.HAIR -> Hair2(false)
        MatchType.NONE -> NoMatchType
    },
    brandId = brandId?.let(::ProductBrandId),
    categoryName = CategoryName(categoryName),
    about = about?.let(::ProductAbout),
    userRating = userRating?.let(::ProductUserRating),
)

/** A catalog product back as its product row. */
private fun ProductItem.toProductEntity(): ProductEntity {
    val score = productRating as? SafetyScore
    return ProductEntity(
        productId = productId.value,
        searchId = null,
        name = productName.value,
        brandName = brandName.value,
        brandId = brandId?.value,
        categoryName = categoryName.value,
        about = about?.value,
        status = if (status.isApproved) ProductStatus.APPROVED else ProductStatus.CREATING,
        imageUrl = image.imageUrl?.value,
        thumbnailUrl = image.thumbnailUrl?.value,
        isNotCosmetics = isNotCosmetics,
        safetyScore = score?.takeUnless { it.isIntermittent }?.ratingScore?.productScoreValue,
        intermittentScore = score?.takeIf { it.isIntermittent }?.ratingScore?.productScoreValue,
        matchType = when (matchType) {
            is Skin2 -> MatchType.SKIN
            is Hair2 -> MatchType.HAIR
            else -> MatchType.NONE
        },
        userRating = userRating?.value,
    )
}

/**
 * A 0..100 safety score as its category (quarters of the range: Excellent from 75, Good from 50, Poor from 25, Bad
 * below); the intermittent score (still being analysed) when there is no final one; null when there is neither.
 */
private fun ratingStatus(safetyScore: Int?, intermittentScore: Int?): ItemStatus? {
    val value = safetyScore ?: intermittentScore ?: return null
    val score = when {
        value >= 75 -> Excellent(value)
        value >= 50 -> Good(value)
        value >= 25 -> Poor(value)
        else -> Bad(value)
    }
    return SafetyScore(score, isIntermittent = safetyScore == null)
}
