/*
 * Describes one product as received from the backend, with its ratings, ingredient list and
 * recommended products, and sends its serialization through GetProductKSerializer. A second
 * constructor takes a bit mask of which elements were decoded and nullable copies of the required
 * fields. It checks the mask, then casts those fields to their non-null types before calling the
 * primary constructor. The companion's array supplies list serializers by element index.
 */
package app.cosmetics.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Only image, thumbnail, the three ratings and about may be null; every other property must be
 * present.
 */
@Serializable(with = GetProductKSerializer::class)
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
) {
    /**
     * The form GetProductResponseSerializer builds it in: seen has bit i set for each element index
     * i that was decoded, and all seventeen are required (nullable ones may be an explicit null).
     */
    constructor(
        seen: Int,
        productId: Int,
        name: String?,
        brandName: String?,
        brandId: Int,
        image: String?,
        thumbnail: String?,
        categoryId: String?,
        categoryFullName: List<String>?,
        productRating: Int?,
        intermittentRating: Int?,
        isNotCosmetic: Boolean,
        about: String?,
        ingredients: List<IngredientResponse>?,
        recommendations: List<RecommendationResponse>?,
        hairLabIsAvailable: Boolean,
        skinMatchIsAvailable: Boolean,
        userRating: Double?,
    ) : this(
        productId = kotlin.run {
            // 0x1FFFF sets the low seventeen bits, one per element. If element 0 was never decoded
            // but all others were, seen is 0x1FFFE, the test fails, and x80.i.h is called with the
            // mask and the expected bits.
            if (0x1FFFF != (seen and 0x1FFFF)) {
                x80.i.h(seen, 0x1FFFF, GetProductResponseSerializer.a())
            }
            // Named arguments are evaluated in written order, so this check runs before the casts
            // below; a null reaching one of those non-null casts throws.
            productId
        },
        name = name as String,
        brandName = brandName as String,
        brandId = brandId,
        image = image,
        thumbnail = thumbnail,
        categoryId = categoryId as String,
        categoryFullName = categoryFullName as List<String>,
        productRating = productRating,
        intermittentRating = intermittentRating,
        isNotCosmetic = isNotCosmetic,
        about = about,
        ingredients = ingredients as List<IngredientResponse>,
        recommendations = recommendations as List<RecommendationResponse>,
        hairLabIsAvailable = hairLabIsAvailable,
        skinMatchIsAvailable = skinMatchIsAvailable,
        userRating = userRating,
    )

    /**
     * Holds seventeen entries, one per element, with null wherever no list serializer is needed.
     */
    companion object {
        /** The list elements' serializers by element index: 7 names, 12 ingredients, 13 recommendations. */
        @JvmField
        val childSerializers: Array<td0.a_2<*>?> = arrayOf(
            null, null, null, null, null, null, null, xd0.c_2(xd0.o1_2.a, 0), null, null, null, null,
            xd0.c_2(td0.a_2.of(ProductIngredientsResponseSerializer), 0),
            xd0.c_2(td0.a_2.of(RecommendationResponseSerializer), 0), null, null, null,
        )
    }
}

/** The hand-written GetProductResponseSerializer (the backend's snake_case keys) as the class's KSerializer. */
private object GetProductKSerializer : KSerializer<GetProductResponse> by GetProductResponseSerializer.k()
