/*
 * Holds one recommended product with its brand, category path, ratings and availability flags. It
 * also offers a second constructor that takes a bit mask of decoded elements plus nullable values.
 */
package app.cosmetics.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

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
    /**
     * The form RecommendationResponseSerializer builds it in: seen has bit i set for each element
     * index i that was decoded, and all fourteen are required.
     */
    constructor(
        seen: Int,
        productId: Int,
        name: String?,
        brandName: String?,
        brandId: Int,
        categoryId: String?,
        categoryFullName: List<String>?,
        productRating: Int?,
        image: String?,
        thumbnail: String?,
        about: String?,
        isNotCosmetic: Boolean,
        intermittentRating: Int?,
        hairLabIsAvailable: Boolean,
        skinMatchIsAvailable: Boolean,
    ) : this(
        productId = kotlin.run {
            // 0x3FFF sets the low fourteen bits, one per property. If categoryFullName (bit 5,
            // 0x20) was never decoded, seen and 0x3FFF is 0x3FDF, so x80.i.h receives seen, the
            // mask and the descriptor.
            if (0x3FFF != (seen and 0x3FFF)) {
                x80.i.h(seen, 0x3FFF, RecommendationResponseSerializer.descriptor)
            }
            // productId passes through unchanged. The mask check sits inside this first argument,
            // so it runs before the casts on name, brandName, categoryId and categoryFullName
            // below.
            productId
        },
        name = name as String,
        brandName = brandName as String,
        brandId = brandId,
        categoryId = categoryId as String,
        categoryFullName = categoryFullName as List<String>,
        productRating = productRating,
        image = image,
        thumbnail = thumbnail,
        about = about,
        isNotCosmetic = isNotCosmetic,
        intermittentRating = intermittentRating,
        hairLabIsAvailable = hairLabIsAvailable,
        skinMatchIsAvailable = skinMatchIsAvailable,
    )

    public companion object {
        // One slot per element in declaration order; only index 5, categoryFullName, needs a
        // serializer built from parts, a list of strings, and every other slot is null.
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
