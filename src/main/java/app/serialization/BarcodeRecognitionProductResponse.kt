/*
 * Holds the product part of a barcode recognition reply. SerialName maps the JSON's snake_case
 * keys to camelCase properties, and the name and brand fields keep their own names as keys.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The image, thumbnail and two score fields default to null, so the JSON may leave them out. Every
 * other field has no default and must be present, or decoding fails.
 */
@Serializable
data class BarcodeRecognitionProductResponse(
    @SerialName("product_id")
    val productId: Int,
    val name: String,
    @SerialName("brand_name")
    val brandName: String,
    @SerialName("is_not_cosmetic")
    val isNotCosmetic: Boolean,
    @SerialName("image")
    val imageUrl: String? = null,
    @SerialName("thumbnail")
    val thumbnailUrl: String? = null,
    @SerialName("product_rating")
    val safetyScore: Int? = null,
    @SerialName("intermittent_rating")
    val intermittentScore: Int? = null,
    @SerialName("category_id")
    val categoryId: String,
    @SerialName("category_full_name")
    val categoryFullName: List<String>,
    @SerialName("hair_lab_is_available")
    val hairLabIsAvailable: Boolean,
    @SerialName("skin_match_is_available")
    val skinMatchIsAvailable: Boolean,
)
