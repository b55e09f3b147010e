package app.skinmatch

import app.match.MatchRateType

/**
 * One tag of a product's skin match (table product_skin_match_tag: parent_product_id, name, short_description,
 * match_rate_type, description), the rows ProductDao.loadSkinMatchTags groups by product.
 */
data class ProductSkinMatchTag(
    val parentProductId: String,
    val name: String,
    val shortDescription: String,
    val matchRateType: MatchRateType,
    val description: String,
)

/** The product_skin_match row under the name ProductQueryTask builds it by. */
typealias ProductExplanationEntity = ProductSkinMatchEntity

/** A product's skin-match row with its tags (the relation ProductQueryTask loads: tags by parent_product_id). */
data class ProductWithExplanationEntity(
    val explanation: ProductSkinMatchEntity,
    val tags: List<ProductSkinMatchTag>?,
)
