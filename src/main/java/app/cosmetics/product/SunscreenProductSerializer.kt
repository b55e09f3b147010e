/*
 * Reads and writes GetSunscreenProductResponse for kotlinx.serialization through a seven-element
 * descriptor of product id, name, brand name, image, thumbnail and two ratings. serialize emits
 * the elements strictly by index. deserialize takes them in any order the decoder yields, tracks
 * them in a seven-bit mask and builds a response only once every bit is set. All seven keys are
 * required, even though four of them hold nullable values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cosmetics.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SunscreenProductSerializer : GeneratedSerializer<GetSunscreenProductResponse> {

    /**
     * The element positions here are the indices used by every encode and decode call below and by
     * childSerializers; inserting an element means renumbering all of them and the 0x7f mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.product.GetSunscreenProductResponse",
        generatedSerializer = this,
        elementsCount = 7
    ).also {
        it.addElement(
            name = "product_id",
            isOptional = false
        )
        it.addElement(
            name = "name",
            isOptional = false
        )
        it.addElement(
            name = "brand_name",
            isOptional = false
        )
        it.addElement(
            name = "image",
            isOptional = false
        )
        it.addElement(
            name = "thumbnail",
            isOptional = false
        )
        it.addElement(
            name = "product_rating",
            isOptional = false
        )
        it.addElement(
            name = "intermittent_rating",
            isOptional = false
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: GetSunscreenProductResponse
    ) {
        val descriptor = descriptor
        // Every element write has to sit between this beginStructure and the endStructure at the
        // end, on the same descriptor.
        val compositeEncoder = encoder.beginStructure(descriptor = descriptor)
        val data = value
        compositeEncoder.encodeIntElement(
            descriptor = descriptor,
            index = 0,
            value = data.productId
        )
        compositeEncoder.encodeStringElement(
            descriptor = descriptor,
            index = 1,
            value = data.name
        )
        compositeEncoder.encodeStringElement(
            descriptor = descriptor,
            index = 2,
            value = data.brandName
        )
        // The four nullable properties use encodeNullableSerializableElement with the non-null
        // String or Int serializer, which passes a null value to the format as null instead of
        // dropping the call.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = String.serializer(),
            value = data.image
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 4,
            serializer = String.serializer(),
            value = data.thumbnail
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 5,
            serializer = Int.serializer(),
            value = data.productRating
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 6,
            serializer = Int.serializer(),
            value = data.intermittentRating
        )
        compositeEncoder.endStructure(descriptor = descriptor)
    }

    /**
     * The order must equal the descriptor's: Int for product_id, String for name and brand_name,
     * nullable String for image and thumbnail, then nullable Int for the two ratings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): GetSunscreenProductResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Bit n of indices records that element n was read; after product_id, brand_name and
        // product_rating the mask is 0x1 | 0x4 | 0x20 = 0x25.
        var indices = 0
        // 0 is a placeholder; only the final mask check tells a real zero id apart from an absent
        // one.
        var productId = 0
        var name: String? = null
        var brandName: String? = null
        var image: String? = null
        var thumbnail: String? = null
        var productRating: Int? = null
        var intermittentRating: Int? = null

        var loop = true
        while (loop) {
            // The loop stops when decodeElementIndex returns -1; an index outside 0..6 leads to
            // UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)

            when (index) {
                -1 -> loop = false
                0 -> {
                    productId = compositeDecoder.decodeIntElement(descriptor = descriptor, index = 0)
                    indices = indices or 0x1
                }

                1 -> {
                    name = compositeDecoder.decodeStringElement(descriptor = descriptor, index = 1)
                    indices = indices or 0x2
                }

                2 -> {
                    brandName = compositeDecoder.decodeStringElement(descriptor = descriptor, index = 2)
                    indices = indices or 0x4
                }

                3 -> {
                    // previousValue passes any value already decoded for this element to the
                    // decoder along with the new read.
                    image = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = String.serializer(),
                        previousValue = image
                    )
                    indices = indices or 0x8
                }

                4 -> {
                    thumbnail = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = String.serializer(),
                        previousValue = thumbnail
                    )
                    indices = indices or 0x10
                }

                5 -> {
                    productRating = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = Int.serializer(),
                        previousValue = productRating
                    )
                    indices = indices or 0x20
                }

                6 -> {
                    intermittentRating = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = Int.serializer(),
                        previousValue = intermittentRating
                    )
                    indices = indices or 0x40
                }

                else -> throw UnknownFieldException(
                    index = index
                )
            }
        }
        // endStructure runs before the required-field check, so the decoder's structure is closed
        // even on the error path.
        compositeDecoder.endStructure(descriptor = descriptor)
        // Every element is required; report the ones that were not read
        if ((indices and 0x7f) != 0x7f) {
            // If only image is absent, indices is 0x77. Masked with 0x7f it stays 0x77, which
            // differs from 0x7f, so throwMissingFieldException names image from the cleared bit
            // 0x8.
            throwMissingFieldException(indices, 0x7f, descriptor)
        }
        // Reaching here means bits 0x2 and 0x4 are set, so name and brandName were assigned by
        // decodeStringElement and their casts to String succeed.
        return GetSunscreenProductResponse(
            productId = productId,
            name = name as String,
            brandName = brandName as String,
            image = image,
            thumbnail = thumbnail,
            productRating = productRating,
            intermittentRating = intermittentRating
        )
    }
}
