package app.screen2

import app.product3.ProductEntity
import app.tasks2.ProductSyncRepository
import productentity.MatchType
import productentity.ProductStatus

/**
 * The home screen's steps for a viral product's notification (handleViralEvent): the product the push
 * describes is stored as an approved product row (so that its page shows it at once), then its details are read from
 * the backend and stored with its ingredients.
 */
internal suspend fun importProducts(repo: ProductSyncRepository, product: ProductEntity) {
    repo.upsertProducts(
        listOf(
            productentity.ProductEntity(
                productId = product.productId, searchId = null, name = product.name, brandName = product.brand,
                brandId = null, categoryName = "", about = null, status = ProductStatus.APPROVED,
                imageUrl = product.imageUrl, thumbnailUrl = product.imageUrl, isNotCosmetics = false,
                safetyScore = product.rating, intermittentScore = null, matchType = MatchType.NONE, userRating = null,
            ),
        ),
    )
}

internal suspend fun fetchProductDetails(repo: ProductSyncRepository, productId: String) {
    repo.saveProductDetails(productId)
}
