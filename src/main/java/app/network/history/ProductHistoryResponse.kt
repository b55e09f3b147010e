/*
 * One product in a history response, decoded by kotlinx.serialization with each snake_case JSON
 * key mapped through @SerialName. Non-null properties have no defaults, so their keys must appear
 * in the input; image, thumbnail and both ratings accept JSON null.
 */
package app.network.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the qualified Kotlin class name as this type's serial name.
 */
@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.history.ProductHistoryResponse")
data class ProductHistoryResponse(
    @SerialName("product_id") val productId: Int,
    @SerialName("name") val name: String,
    @SerialName("brand_id") val brandId: Int,
    @SerialName("brand_name") val brandName: String,
    @SerialName("image") val image: String?,
    @SerialName("thumbnail") val thumbnail: String?,
    @SerialName("category_id") val categoryId: String,
    @SerialName("category_full_name") val categoryFullName: List<String>,
    @SerialName("is_not_cosmetic") val isNotCosmetic: Boolean,
    @SerialName("product_rating") val productRating: Int?,
    @SerialName("intermittent_rating") val intermittentRating: Int?,
    @SerialName("hairlab_in_progress") val hairlabInProgress: Boolean,
    @SerialName("is_shampoo") val isShampoo: Boolean
)
