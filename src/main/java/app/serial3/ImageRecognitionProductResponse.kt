/*
 * Holds one recognized product as a serializable record whose input keys come from the @SerialName
 * annotations. Reading and writing go through ImageRecognitionProductResponseSerializer, which
 * takes its list serializer from the companion.
 */
package app.serial3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ImageRecognitionProductResponseSerializer::class)
data class ImageRecognitionProductResponse(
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
    @SerialName("search_score")
    val searchScore: Double? = null,
    @SerialName("category_id")
    val categoryId: String,
    @SerialName("category_full_name")
    val categoryFullName: List<String>,
    @SerialName("hair_lab_is_available")
    val hairLabIsAvailable: Boolean? = null,
    @SerialName("skin_match_is_available")
    val skinMatchIsAvailable: Boolean? = null,
) {
    companion object {
        /**
         * The array is indexed by element position, 13 in all. Only slot 10, category_full_name,
         * is filled, because it is the one element that needs a composite serializer; the
         * serializer reads that slot with an unchecked cast and a non-null assertion.
         */
        val childSerializers = arrayOfNulls<KSerializer<*>>(13).apply {
            this[10] = ListSerializer(String.serializer())
        }
    }
}
