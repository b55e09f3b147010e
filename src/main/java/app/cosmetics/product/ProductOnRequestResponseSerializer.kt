/*
 * Reads and writes ProductOnRequestResponse as an object of 12 snake_case keys. c records each
 * decoded element in a local and in a bit of seen, then passes both to the class's secondary
 * constructor. d always writes the four required elements and writes each of the eight optional
 * ones only when it is non-null or output.C says so. e lists one serializer per index. Index
 * numbers must match across the descriptor, c, d, e and ProductOnRequestResponse.childSerializers.
 */
package app.cosmetics.product

import app.codec.*
import xd0.c0_2
import xd0.c1_2
import xd0.o1_2
import xd0.u_2

object ProductOnRequestResponseSerializer : c0_2<ProductOnRequestResponse> {

    /**
     * The true flags sit on exactly the eight elements whose bits the constructor does not
     * require: mask 0x207 leaves bits 3 to 8, 10 and 11 free. The four false ones are 0, 1, 2 and
     * 9.
     */
    private val descriptor: vd0.g_2 = c1_2(
        "com.cyridex.cosmetics.core.network.model.product.ProductOnRequestResponse",
        this,
        12
    ).apply {
        b("product_request_id", false)
        b("barcode", false)
        b("status", false)
        b("name", true)
        b("brand_name", true)
        b("category_id", true)
        b("category_full_name", true)
        b("gender", true)
        b("images", true)
        b("images_with_thumbnails", false)
        b("reason", true)
        b("search_score", true)
    }

    override fun a(): vd0.g_2 = descriptor

    /**
     * Reads until input.r returns -1, and an index outside 0 to 11 throws td0.k_2. Elements never
     * seen stay null with their bit clear. The constructor then either requires those bits or maps
     * the elements to null.
     */
    override fun c(decoder: wd0.c_2): ProductOnRequestResponse {
        val descriptor = descriptor
        val input = decoder.d(descriptor)
        val childSerializers = ProductOnRequestResponse.childSerializers

        // bit n is set once element n has been decoded
        var seen: Int = 0
        var productRequestId: String? = null
        var barcode: String? = null
        var status: ProductStatus? = null
        var name: String? = null
        var brandName: String? = null
        var categoryId: String? = null
        var categoryFullName: List<String>? = null
        var gender: String? = null
        var images: List<String>? = null
        var imagesWithThumbnails: List<ProductImageWithThumbnail>? = null
        var reason: String? = null
        var searchScore: Double? = null

        var endOfObject = false
        while (!endOfObject) {
            when (val index = input.r(descriptor)) {
                -1 -> endOfObject = true
                0 -> {
                    productRequestId = input.B(descriptor, 0)
                    seen = seen or (1 shl 0)
                }

                1 -> {
                    // barcode is a required key but nullable in value, so it is read with v like
                    // the optional elements.
                    barcode = input.v(descriptor, 1, o1_2.a, barcode)
                    seen = seen or (1 shl 1)
                }

                2 -> {
                    // status and imagesWithThumbnails are non-nullable and read with x, while the
                    // nullable categoryFullName and images lists go through v.
                    status = input.x(
                        descriptor,
                        2,
                        ProductStatusSerializer,
                        status
                    )
                    seen = seen or (1 shl 2)
                }

                3 -> {
                    name = input.v(descriptor, 3, o1_2.a, name)
                    seen = seen or (1 shl 3)
                }

                4 -> {
                    brandName = input.v(descriptor, 4, o1_2.a, brandName)
                    seen = seen or (1 shl 4)
                }

                5 -> {
                    categoryId = input.v(descriptor, 5, o1_2.a, categoryId)
                    seen = seen or (1 shl 5)
                }

                6 -> {
                    categoryFullName = input.v(
                        descriptor,
                        6,
                        childSerializers[6] as td0.a_2<List<String>>,
                        categoryFullName
                    )
                    seen = seen or (1 shl 6)
                }

                7 -> {
                    gender = input.v(descriptor, 7, o1_2.a, gender)
                    seen = seen or (1 shl 7)
                }

                8 -> {
                    images = input.v(
                        descriptor,
                        8,
                        childSerializers[8] as td0.a_2<List<String>>,
                        images
                    )
                    seen = seen or (1 shl 8)
                }

                9 -> {
                    imagesWithThumbnails = input.x(
                        descriptor,
                        9,
                        childSerializers[9] as td0.a_2<List<ProductImageWithThumbnail>>,
                        imagesWithThumbnails
                    )
                    seen = seen or (1 shl 9)
                }

                10 -> {
                    reason = input.v(descriptor, 10, o1_2.a, reason)
                    seen = seen or (1 shl 10)
                }

                11 -> {
                    searchScore = input.v(descriptor, 11, u_2.a, searchScore)
                    seen = seen or (1 shl 11)
                }

                else -> throw td0.k_2(index)
            }
        }

        // Ends the read begun by decoder.d, once the loop is over.
        input.b(descriptor)
        return ProductOnRequestResponse(
            seen = seen,
            productRequestId = productRequestId,
            barcode = barcode,
            status = status,
            name = name,
            brandName = brandName,
            categoryId = categoryId,
            categoryFullName = categoryFullName,
            gender = gender,
            images = images,
            imagesWithThumbnails = imagesWithThumbnails,
            reason = reason,
            searchScore = searchScore,
        )
    }

    /**
     * Elements 0, 1, 2 and 9 are always written, barcode even when null. Each optional element is
     * skipped when it is null and output.C(descriptor) returns false. Decoding that output leaves
     * its bit clear, and the constructor turns that back into null, so the value survives the
     * round trip.
     */
    override fun d(encoder: wd0.d_2, value: ProductOnRequestResponse) {
        val descriptor = descriptor
        val output: wd0.b_2 = encoder.d(descriptor)
        val childSerializers = ProductOnRequestResponse.childSerializers

        val productRequestId: String = value.productRequestId
        val barcode: String? = value.barcode
        val status: ProductStatus = value.status
        val name: String? = value.name
        val brandName: String? = value.brandName
        val categoryId: String? = value.categoryId
        val categoryFullName: List<String>? = value.categoryFullName
        val gender: String? = value.gender
        val images: List<String>? = value.images
        val imagesWithThumbnails: List<ProductImageWithThumbnail> = value.imagesWithThumbnails
        val reason: String? = value.reason
        val searchScore: Double? = value.searchScore

        output.m(
            descriptor,
            0,
            productRequestId
        )
        output.u(
            descriptor,
            1,
            o1_2.a,
            barcode
        )
        output.e(descriptor, 2, ProductStatusSerializer, status)

        // C is asked again for each optional element, so an encoder that answers true writes nulls
        // for all eight.
        if (output.C(descriptor) || name != null) {
            output.u(descriptor, 3, o1_2.a, name)
        }

        if (output.C(descriptor) || brandName != null) {
            output.u(descriptor, 4, o1_2.a, brandName)
        }

        if (output.C(descriptor) || categoryId != null) {
            output.u(descriptor, 5, o1_2.a, categoryId)
        }

        if (output.C(descriptor) || categoryFullName != null) {
            output.u(
                descriptor,
                6,
                childSerializers[6] as td0.a_2<List<String>>,
                categoryFullName
            )
        }

        if (output.C(descriptor) || gender != null) {
            output.u(descriptor, 7, o1_2.a, gender)
        }

        if (output.C(descriptor) || images != null) {
            output.u(
                descriptor,
                8,
                childSerializers[8] as td0.a_2<List<String>>,
                images
            )
        }

        // There is no C check here because imagesWithThumbnails is required, so it is written even
        // when the list is empty.
        output.e(
            descriptor,
            9,
            childSerializers[9] as td0.a_2<List<ProductImageWithThumbnail>>,
            imagesWithThumbnails
        )

        if (output.C(descriptor) || reason != null) {
            output.u(descriptor, 10, o1_2.a, reason)
        }

        if (output.C(descriptor) || searchScore != null) {
            output.u(descriptor, 11, u_2.a, searchScore)
        }

        // Pairs with encoder.d above and must follow the last element.
        output.b(descriptor)
    }

    /**
     * Returns 12 serializers in index order. Q wraps the nine nullable elements, which is every
     * index but 0, 2 and 9. Slots 6 and 8 are cast to td0.a_2<Any> for Q, and the !! on slot 9
     * throws if childSerializers leaves it null. status is wrapped with td0.a_2.of here but passed
     * as ProductStatusSerializer itself in c and d.
     */
    override fun e(): Array<td0.a_2<*>> {
        val childSerializers = ProductOnRequestResponse.childSerializers
        return arrayOf<td0.a_2<*>>(
            o1_2.a, // productRequestId
            d0.p_2.Q(o1_2.a), // barcode
            td0.a_2.of(ProductStatusSerializer), // status
            d0.p_2.Q(o1_2.a), // name
            d0.p_2.Q(o1_2.a), // brandName
            d0.p_2.Q(o1_2.a), // categoryId
            d0.p_2.Q(childSerializers[6] as td0.a_2<Any>), // categoryFullName
            d0.p_2.Q(o1_2.a), // gender
            d0.p_2.Q(childSerializers[8] as td0.a_2<Any>), // images
            childSerializers[9]!!, // imagesWithThumbnails
            d0.p_2.Q(o1_2.a), // reason
            d0.p_2.Q(u_2.a), // searchScore
        )
    }
}
