/*
 * Converts GetPopularProductResponse to and from a structured format with kotlinx.serialization,
 * using a seven-element descriptor whose keys are the snake_case forms of the properties.
 * serialize writes the elements in index order between beginStructure and endStructure.
 * deserialize reads them in whatever order decodeElementIndex returns and records each one in a
 * bit mask. It builds the response only once all seven bits are set. childSerializers lists one
 * serializer per element in the same index order as the descriptor, so the three must stay aligned
 * when a property is added or moved.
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
object PopularProductSerializer : GeneratedSerializer<GetPopularProductResponse> {

    /**
     * Element order here fixes the indices used in serialize, deserialize and childSerializers.
     * None is optional, so input must carry all seven keys, even those whose values may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.product.GetPopularProductResponse",
        generatedSerializer = this,
        elementsCount = 7
    ).also {
        it.addElement(name = "product_id", isOptional = false)
        it.addElement(name = "name", isOptional = false)
        it.addElement(name = "brand_name", isOptional = false)
        it.addElement(name = "image", isOptional = false)
        it.addElement(name = "thumbnail", isOptional = false)
        it.addElement(name = "product_rating", isOptional = false)
        it.addElement(name = "intermittent_rating", isOptional = false)
    }

    override fun serialize(
        encoder: Encoder,
        value: GetPopularProductResponse
    ) {
        val descriptor = descriptor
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
        // Nullable properties go through encodeNullableSerializableElement with the non-null
        // String serializer, so a null image is handed to the format as null rather than the call
        // being skipped.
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
     * Index i here must describe the same element as index i in the descriptor; the nullable
     * wrappers at 3 to 6 match the String? and Int? properties.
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

    override fun deserialize(decoder: Decoder): GetPopularProductResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // indices holds bit i for each element index i that was read; reading product_id, name and
        // image, for example, sets 0x1 | 0x2 | 0x8 = 0xB.
        var indices = 0
        // productId starts at 0 only as a placeholder; the mask check keeps a missing product_id
        // from being returned as 0.
        var productId = 0
        var name: String? = null
        var brandName: String? = null
        var image: String? = null
        var thumbnail: String? = null
        var productRating: Int? = null
        var intermittentRating: Int? = null

        var loop = true
        while (loop) {
            // The loop ends when decodeElementIndex returns -1; an index outside 0..6 leads to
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
                    // previousValue hands the decoder whatever an earlier occurrence of the same
                    // element produced.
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

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before validation, so the decoder finishes the structure even when a
        // missing field is then reported.
        compositeDecoder.endStructure(descriptor = descriptor)
        // Every element is required; report the ones that were not read
        if ((indices and 0x7f) != 0x7f) {
            // If only thumbnail (0x10) is absent, indices is 0x6F, and 0x6F and 0x7F stays 0x6F,
            // which differs from 0x7F. throwMissingFieldException then gets the read mask and the
            // required mask and reports the element whose bit is clear.
            throwMissingFieldException(indices, 0x7f, descriptor)
        }
        // The casts cannot fail once every bit is set, since name and brandName were then assigned
        // by decodeStringElement; image, thumbnail and both ratings may still be null.
        return GetPopularProductResponse(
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
