/*
 * Reads and writes ImageRecognitionResponse as a two-element structure, with products at index 0
 * and product_requests at index 1, handing each list to the serializers cached in the companion.
 * Decoding loops over whatever element order the format yields, sets one bit per element read, and
 * fails if either element is absent. Encoding always writes both elements. The descriptor indices,
 * the companion array positions and the when cases must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serial3

import app.cosmetics.product.ProductOnRequestResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ImageRecognitionResponseSerializer : GeneratedSerializer<ImageRecognitionResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyridex.cosmetics.core.network.model.recognition.image.ImageRecognitionResponse",
        this,
        2,
    ).apply {
        addElement("products", false)
        addElement("product_requests", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ImageRecognitionResponse {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = ImageRecognitionResponse.childSerializers
        // One bit per element index that was read
        var seen = 0
        var products: List<ImageRecognitionProductResponse>? = null
        var productRequests: List<ProductOnRequestResponse>? = null
        var shouldContinue = true
        while (shouldContinue) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // The cast is unchecked and relies on slot 0 of the companion array holding
                    // the list serializer for ImageRecognitionProductResponse. Each product in
                    // that list then goes through ImageRecognitionProductResponseSerializer.
                    products = composite.decodeSerializableElement(
                        descriptor, 0, childSerializers[0] as KSerializer<List<ImageRecognitionProductResponse>>, products
                    )
                    seen = seen or 0x1
                }
                1 -> {
                    productRequests = composite.decodeSerializableElement(
                        descriptor, 1, childSerializers[1] as KSerializer<List<ProductOnRequestResponse>>, productRequests
                    )
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // Mask 3 covers bits 0x1 and 0x2. For example, input carrying only products gives seen
            // = 1; 1 and 3 is 1, not 3, so the missing-field exception is raised.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return ImageRecognitionResponse(
            products = products!!,
            productRequests = productRequests!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ImageRecognitionResponse) {
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = ImageRecognitionResponse.childSerializers
        // Both lists are written unconditionally, even when empty, because neither element is
        // optional.
        composite.encodeSerializableElement(
            descriptor, 0, childSerializers[0] as KSerializer<List<ImageRecognitionProductResponse>>, value.products
        )
        composite.encodeSerializableElement(
            descriptor, 1, childSerializers[1] as KSerializer<List<ProductOnRequestResponse>>, value.productRequests
        )
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ImageRecognitionResponse.childSerializers
        // Returns the cached serializers in descriptor order.
        return arrayOf(childSerializers[0], childSerializers[1])
    }
}
