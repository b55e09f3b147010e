/*
 * Carries a product request's id, barcode and status, optional product details and a required
 * image list, serialized through ProductOnRequestKSerializer. The secondary constructor turns
 * decoded values and their seen mask into an instance, and childSerializers supplies the list
 * serializers that ProductOnRequestResponseSerializer picks by index.
 */
package app.cosmetics.product

import app.serialization3.e_2
import xd0.c_2
import xd0.o1_2

@kotlinx.serialization.Serializable(with = ProductOnRequestKSerializer::class)
data class ProductOnRequestResponse(
    val productRequestId: String,
    val barcode: String?,
    val status: ProductStatus,
    val name: String?,
    val brandName: String?,
    val categoryId: String?,
    val categoryFullName: List<String>?,
    val gender: String?,
    val images: List<String>?,
    val imagesWithThumbnails: List<ProductImageWithThumbnail>,
    val reason: String?,
    val searchScore: Double?,
) {
    /**
     * Mask 519 is 0x207, bits 0, 1, 2 and 9, which must all be set. Every other element is kept
     * only if its bit is set and is null otherwise. With seen = 0x20F, name (bit 3) is kept and
     * brandName (bit 4) becomes null.
     */
    constructor(
        seen: Int,
        productRequestId: String?,
        barcode: String?,
        status: ProductStatus?,
        name: String?,
        brandName: String?,
        categoryId: String?,
        categoryFullName: List<String>?,
        gender: String?,
        images: List<String>?,
        imagesWithThumbnails: List<ProductImageWithThumbnail>?,
        reason: String?,
        searchScore: Double?,
    ) : this(
        productRequestId = kotlin.run {
            // productRequestId, barcode, status and imagesWithThumbnails have to be decoded
            if (519 != (seen and 0x207)) {
                x80.i.h(seen, 519, ProductOnRequestResponseSerializer.a())
            }
            productRequestId as String
        },
        barcode = barcode,
        status = status as ProductStatus,
        name = if ((seen and 0x8) == 0) null else name,
        brandName = if ((seen and 0x10) == 0) null else brandName,
        categoryId = if ((seen and 0x20) == 0) null else categoryId,
        categoryFullName = if ((seen and 0x40) == 0) null else categoryFullName,
        gender = if ((seen and 0x80) == 0) null else gender,
        images = if ((seen and 0x100) == 0) null else images,
        imagesWithThumbnails = imagesWithThumbnails as List<ProductImageWithThumbnail>,
        reason = if ((seen and 0x400) == 0) null else reason,
        searchScore = if ((seen and 0x800) == 0) null else searchScore,
    )

    companion object {
        // Twelve slots in property order. Slots 6 and 8 hold String list serializers for
        // categoryFullName and images, and slot 9 holds the ProductImageWithThumbnailSerializer
        // list for imagesWithThumbnails.
        @JvmField
        val childSerializers: Array<td0.a_2<*>?> = arrayOf(
            null, null, null, null, null, null, c_2(o1_2.a, 0), null, c_2(o1_2.a, 0),
            c_2(td0.a_2.of(ProductImageWithThumbnailSerializer), 0), null, null,
        )
    }
}

/** The hand-written ProductOnRequestResponseSerializer (the backend's snake_case keys) as the class's KSerializer. */
private object ProductOnRequestKSerializer : kotlinx.serialization.KSerializer<ProductOnRequestResponse> by ProductOnRequestResponseSerializer.k()
