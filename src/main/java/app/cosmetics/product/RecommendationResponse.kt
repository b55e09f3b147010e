package app.cosmetics.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Property order matches the element order. childSerializers has one slot per property, fourteen
 * in all.
 */
@Serializable(with = RecommendationResponseSerializer::class)
public data class RecommendationResponse(
    val productId: Int,
    val name: String,
    val brandName: String,
    val brandId: Int,
    val categoryId: String,
    val categoryFullName: List<String>,
    val productRating: Int?,
    val image: String?,
    val thumbnail: String?,
    val about: String?,
    val isNotCosmetic: Boolean,
    val intermittentRating: Int?,
    val hairLabIsAvailable: Boolean,
    val skinMatchIsAvailable: Boolean,
) {
    public companion object {
        /**
         * Only categoryFullName, at index 5, needs a list serializer. The null slots are
         * primitives or nullable values handled directly.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            ListSerializer(String.serializer()),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
