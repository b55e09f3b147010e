package app.cosmetics.product

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every one is a required element when decoding; nullable ones
 * also accept an explicit null.
 */
@Serializable
data class GetProductResponse(
    val productId: Int,
    val name: String,
    val brandName: String,
    val brandId: Int,
    val image: String?,
    val thumbnail: String?,
    val categoryId: String,
    val categoryFullName: List<String>,
    val productRating: Int?,
    val intermittentRating: Int?,
    val isNotCosmetic: Boolean,
    val about: String?,
    val ingredients: List<IngredientResponse>,
    val recommendations: List<RecommendationResponse>,
    val hairLabIsAvailable: Boolean,
    val skinMatchIsAvailable: Boolean,
    val userRating: Double?,
)
