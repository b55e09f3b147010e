package mapper

import app.cosmetics.product.GetProductResponse
import app.favorite.ProductWithFavoriteEntity
import productentity.MatchType
import productentity.ProductEntity
import productentity.ProductStatus

/** A product's first category name, or an empty one when it has none. */
fun List<String>.firstOrEmpty(): String = firstOrNull().orEmpty()

/**
 * The profile a product is matched against, from (skin match available, hair lab available): skin
 * comes first when both are available, NONE when neither is.
 */
fun resolveSkinType(availability: Pair<Boolean, Boolean>): MatchType = when {
    availability.first -> MatchType.SKIN
    availability.second -> MatchType.HAIR
    else -> MatchType.NONE
}

/** The stored product of a favourite row. */
fun ProductWithFavoriteEntity.toProductEntity(): ProductEntity = product

/**
 * The product row stored for a fetched product (ProductSyncRepository.importProducts): a product the
 * backend returns is approved, and it has no search id.
 */
fun toProductUiFromResponse(response: GetProductResponse): ProductEntity = ProductEntity(
    productId = response.productId.toString(),
    searchId = null,
    name = response.name,
    brandName = response.brandName,
    brandId = response.brandId,
    categoryName = response.categoryFullName.firstOrEmpty(),
    about = response.about,
    status = ProductStatus.APPROVED,
    imageUrl = response.image,
    thumbnailUrl = response.thumbnail,
    isNotCosmetics = response.isNotCosmetic,
    safetyScore = response.productRating,
    intermittentScore = response.intermittentRating,
    matchType = resolveSkinType(Pair(response.skinMatchIsAvailable, response.hairLabIsAvailable)),
    userRating = response.userRating,
)
