/*
 * Pairs a product request id and status with a nullable Product, serialized through
 * GetProductRequestResponseSerializer. The secondary constructor takes a mask of decoded elements;
 * unless bits 0 to 2 are all set, it first hands the mask and 7 to x80.i.h.
 */
package app.cosmetics.product

import app.serialization3.e_2
import kotlinx.serialization.Serializable

@Serializable(with = GetProductRequestResponseSerializer::class)
data class GetProductRequestResponse(
    val productRequestId: String,
    val status: ProductStatus,
    val product: Product?,
) {
    constructor(
        seen: Int,
        productRequestId: String?,
        status: ProductStatus?,
        product: Product?,
    ) : this(
        productRequestId = kotlin.run {
            // every element has to be decoded
            if (7 != (seen and 7)) {
                x80.i.h(seen, 7, GetProductRequestResponseSerializer.descriptor)
            }
            // A null productRequestId fails this cast, as Kotlin's as does for null into a
            // non-null type.
            productRequestId as String
        },
        status = status as ProductStatus,
        product = product,
    )

    companion object
}
