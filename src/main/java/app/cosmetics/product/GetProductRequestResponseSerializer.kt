/*
 * Converts GetProductRequestResponse, which is a request id with a status and an optional Product,
 * to and from a three-element structure. deserialize collects the elements in any order, tracks
 * them in a three-bit mask and builds the object only when all three have arrived. serialize
 * writes the elements by index. The status goes through ProductStatusSerializer and the product
 * through GetProductRequestResponseProductSerializer, so a nested product must meet all of that
 * serializer's rules.
 */
package app.cosmetics.product

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object GetProductRequestResponseSerializer : GeneratedSerializer<GetProductRequestResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyridex.cosmetics.core.network.model.product.GetProductRequestResponse") {
            element("product_request_id", String.serializer().descriptor)
            element("status", ProductStatusSerializer.descriptor)
            // The .nullable wrapper lets this element carry null. It is not marked optional,
            // though, so it still has to arrive for the mask check to pass.
            element("product", GetProductRequestResponseProductSerializer.nullable.descriptor)
        }

    override fun deserialize(decoder: Decoder): GetProductRequestResponse {
        val composite = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seen = 0
        var productRequestId: String? = null
        var status: ProductStatus? = null
        var product: Product? = null
        var readNext = true
        while (readNext) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    readNext = false
                }

                0 -> {
                    productRequestId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    status = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        ProductStatusSerializer,
                        status,
                    )
                    seen = seen or 2
                }

                2 -> {
                    // A null product is stored as null. A present one is decoded in full by the
                    // nested serializer, which throws if any of its 13 elements is missing.
                    product = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        GetProductRequestResponseProductSerializer,
                        product,
                    )
                    seen = seen or 4
                }

                else -> {
                    throw SerializationException("An unknown field for index $index")
                }
            }
        }

        composite.endStructure(descriptor)
        // 7 has bits 0 to 2 set. For example, a payload with product_request_id and status but no
        // product key gives seen = 3, so throwMissingFieldException is called.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        // productRequestId and status are non-null once their bits are set, so these !! calls
        // hold. product is passed through as decoded, null included.
        return GetProductRequestResponse(productRequestId!!, status!!, product)
    }

    override fun serialize(encoder: Encoder, value: GetProductRequestResponse) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.productRequestId)
        composite.encodeSerializableElement(descriptor, 1, ProductStatusSerializer, value.status)
        composite.encodeNullableSerializableElement(
            descriptor,
            2,
            GetProductRequestResponseProductSerializer,
            value.product,
        )
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            ProductStatusSerializer,
            GetProductRequestResponseProductSerializer.nullable,
        )
}
