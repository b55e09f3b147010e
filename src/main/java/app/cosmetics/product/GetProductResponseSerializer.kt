/*
 * Reads and writes GetProductResponse as an object of 17 elements keyed by snake_case names. The
 * descriptor fixes each element's index and key. c walks the keys the decoder reports, stores each
 * value in a local and sets that index's bit in seen, then hands the values and the mask to the
 * GetProductResponse constructor. d writes every element in index order, and e lists one
 * serializer per index, taking the three list serializers from
 * GetProductResponse.childSerializers. Index numbers in the descriptor, c, d and e must stay in
 * step.
 */
package app.cosmetics.product

import app.codec.*
import xd0.c0_2
import xd0.c1_2
import xd0.f_2
import xd0.j0_2
import xd0.o1_2
import xd0.u_2

object GetProductResponseSerializer : c0_2<GetProductResponse> {

    /**
     * The 17 passed to c1_2 must equal the number of b calls. Each b registers the key for the
     * next index, so product_id is index 0 and user_rating is index 16. Every flag here is false,
     * whereas ProductOnRequestResponseSerializer passes true for the elements its constructor lets
     * go unset.
     */
    private val descriptor: vd0.g_2 = c1_2(
        "com.cyridex.cosmetics.core.network.model.product.GetProductResponse",
        this,
        17
    ).apply {
        b("product_id", false)
        b("name", false)
        b("brand_name", false)
        b("brand_id", false)
        b("image", false)
        b("thumbnail", false)
        b("category_id", false)
        b("category_full_name", false)
        b("product_rating", false)
        b("intermittent_rating", false)
        b("is_not_cosmetic", false)
        // Key opinion, index 11, is decoded into the local about and encoded from value.about.
        b("opinion", false)
        b("ingredients", false)
        b("recommendations", false)
        b("hair_lab_is_available", false)
        b("skin_match_is_available", false)
        b("user_rating", false)
    }

    override fun a(): vd0.g_2 = descriptor

    /**
     * Loops until input.r returns -1, and any other index outside 0 to 16 reaches the else branch
     * and throws td0.k_2 with that index. A key absent from the input leaves its local at its
     * initial value and its bit clear.
     */
    override fun c(decoder: wd0.c_2): GetProductResponse {
        val descriptor = descriptor
        val input = decoder.d(descriptor)
        val childSerializers = GetProductResponse.childSerializers

        // bit n is set once element n has been decoded
        var seen = 0
        // Int and Boolean locals start at 0 and false, and String and List locals start at null,
        // so an unread element reaches the constructor with that starting value.
        var productId = 0
        var name: String? = null
        var brandName: String? = null
        var brandId = 0
        var image: String? = null
        var thumbnail: String? = null
        var categoryId: String? = null
        var categoryFullName: List<String>? = null
        var productRating: Int? = null
        var intermittentRating: Int? = null
        var isNotCosmetic = false
        var about: String? = null
        var ingredients: List<Ingredient>? = null
        var recommendations: List<Recommendation>? = null
        var hairLabIsAvailable = false
        var skinMatchIsAvailable = false
        var userRating: Double? = null

        var endOfObject = false
        while (!endOfObject) {
            when (val index = input.r(descriptor)) {
                -1 -> endOfObject = true
                0 -> {
                    productId = input.y(descriptor, 0)
                    seen = seen or (1 shl 0)
                }

                1 -> {
                    name = input.B(descriptor, 1)
                    seen = seen or (1 shl 1)
                }

                2 -> {
                    brandName = input.B(descriptor, 2)
                    seen = seen or (1 shl 2)
                }

                3 -> {
                    brandId = input.y(descriptor, 3)
                    seen = seen or (1 shl 3)
                }

                4 -> {
                    // Nullable elements go through v with an element serializer and the current
                    // local, while required scalars use y, B and t directly.
                    image = input.v(descriptor, 4, o1_2.a, image)
                    seen = seen or (1 shl 4)
                }

                5 -> {
                    thumbnail = input.v(descriptor, 5, o1_2.a, thumbnail)
                    seen = seen or (1 shl 5)
                }

                6 -> {
                    categoryId = input.B(descriptor, 6)
                    seen = seen or (1 shl 6)
                }

                7 -> {
                    // Lists are read with x and the serializer in the matching childSerializers
                    // slot; the unchecked cast assumes slot 7 holds a List<String> serializer.
                    categoryFullName = input.x(
                        descriptor,
                        7,
                        childSerializers[7] as td0.a_2<List<String>>,
                        categoryFullName
                    )
                    seen = seen or (1 shl 7)
                }

                8 -> {
                    productRating = input.v(descriptor, 8, j0_2.a, productRating)
                    seen = seen or (1 shl 8)
                }

                9 -> {
                    intermittentRating = input.v(descriptor, 9, j0_2.a, intermittentRating)
                    seen = seen or (1 shl 9)
                }

                10 -> {
                    isNotCosmetic = input.t(descriptor, 10)
                    seen = seen or (1 shl 10)
                }

                11 -> {
                    about = input.v(descriptor, 11, o1_2.a, about)
                    seen = seen or (1 shl 11)
                }

                12 -> {
                    ingredients = input.x(
                        descriptor,
                        12,
                        childSerializers[12] as td0.a_2<List<Ingredient>>,
                        ingredients
                    )
                    seen = seen or (1 shl 12)
                }

                13 -> {
                    recommendations = input.x(
                        descriptor,
                        13,
                        childSerializers[13] as td0.a_2<List<Recommendation>>,
                        recommendations
                    )
                    seen = seen or (1 shl 13)
                }

                14 -> {
                    hairLabIsAvailable = input.t(descriptor, 14)
                    seen = seen or (1 shl 14)
                }

                15 -> {
                    skinMatchIsAvailable = input.t(descriptor, 15)
                    seen = seen or (1 shl 15)
                }

                16 -> {
                    userRating = input.v(descriptor, 16, u_2.a, userRating)
                    seen = seen or (1 shl 16)
                }

                else -> throw td0.k_2(index)
            }
        }

        // Ends the read that decoder.d began, once the loop has seen -1.
        input.b(descriptor)
        // The mask is passed alongside the values because an unread Int or Boolean local cannot be
        // told apart from a decoded 0 or false.
        return GetProductResponse(
            seen = seen,
            productId = productId,
            name = name,
            brandName = brandName,
            brandId = brandId,
            image = image,
            thumbnail = thumbnail,
            categoryId = categoryId,
            categoryFullName = categoryFullName,
            productRating = productRating,
            intermittentRating = intermittentRating,
            isNotCosmetic = isNotCosmetic,
            about = about,
            ingredients = ingredients,
            recommendations = recommendations,
            hairLabIsAvailable = hairLabIsAvailable,
            skinMatchIsAvailable = skinMatchIsAvailable,
            userRating = userRating,
        )
    }

    /**
     * Writes all 17 elements in index order with no skipping. Nullable ones go through u with
     * their serializer even when null, so every key is emitted. output.b pairs with encoder.d and
     * follows the last element.
     */
    override fun d(encoder: wd0.d_2, value: GetProductResponse) {
        val descriptor = descriptor
        val output: wd0.b_2 = encoder.d(descriptor)
        val childSerializers = GetProductResponse.childSerializers

        val productId: Int = value.productId
        val name: String = value.name
        val brandName: String = value.brandName
        val brandId: Int = value.brandId
        val image: String? = value.image
        val thumbnail: String? = value.thumbnail
        val categoryId: String = value.categoryId
        val categoryFullName: List<String> = value.categoryFullName
        val productRating: Int? = value.productRating
        val intermittentRating: Int? = value.intermittentRating
        val isNotCosmetic: Boolean = value.isNotCosmetic
        val about: String? = value.about
        val ingredients: List<Ingredient> = value.ingredients
        val recommendations: List<Recommendation> = value.recommendations
        val hairLabIsAvailable: Boolean = value.hairLabIsAvailable
        val skinMatchIsAvailable: Boolean = value.skinMatchIsAvailable
        val userRating: Double? = value.userRating

        // h takes the index before the value and the descriptor, unlike m, u, e and y, which take
        // the descriptor first.
        output.h(0, productId, descriptor)
        output.m(descriptor, 1, name)
        output.m(descriptor, 2, brandName)
        output.h(3, brandId, descriptor)
        output.u(descriptor, 4, o1_2.a, image)
        output.u(descriptor, 5, o1_2.a, thumbnail)
        output.m(descriptor, 6, categoryId)
        output.e(
            descriptor,
            7,
            childSerializers[7] as td0.a_2<List<String>>,
            categoryFullName
        )
        output.u(descriptor, 8, j0_2.a, productRating)
        output.u(descriptor, 9, j0_2.a, intermittentRating)
        output.y(descriptor, 10, isNotCosmetic)
        output.u(descriptor, 11, o1_2.a, about)
        output.e(
            descriptor,
            12,
            childSerializers[12] as td0.a_2<List<Ingredient>>,
            ingredients
        )
        output.e(
            descriptor,
            13,
            childSerializers[13] as td0.a_2<List<Recommendation>>,
            recommendations
        )
        output.y(descriptor, 14, hairLabIsAvailable)
        output.y(descriptor, 15, skinMatchIsAvailable)
        output.u(descriptor, 16, u_2.a, userRating)

        output.b(descriptor)
    }

    /**
     * Returns one serializer per index, from 0 to 16. d0.p_2.Q wraps exactly the six elements that
     * c reads with v and d writes with u. The !! on slots 7, 12 and 13 throws if
     * GetProductResponse.childSerializers leaves any of them null.
     */
    override fun e(): Array<td0.a_2<*>> {
        val childSerializers = GetProductResponse.childSerializers
        return arrayOf<td0.a_2<*>>(
            j0_2.a, // productId
            o1_2.a, // name
            o1_2.a, // brandName
            j0_2.a, // brandId
            d0.p_2.Q(o1_2.a), // image
            d0.p_2.Q(o1_2.a), // thumbnail
            o1_2.a, // categoryId
            childSerializers[7]!!, // categoryFullName
            d0.p_2.Q(j0_2.a), // productRating
            d0.p_2.Q(j0_2.a), // intermittentRating
            f_2.a, // isNotCosmetic
            d0.p_2.Q(o1_2.a), // about
            childSerializers[12]!!, // ingredients
            childSerializers[13]!!, // recommendations
            f_2.a, // hairLabIsAvailable
            f_2.a, // skinMatchIsAvailable
            d0.p_2.Q(u_2.a), // userRating
        )
    }
}
