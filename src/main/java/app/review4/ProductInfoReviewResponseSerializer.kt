/*
 * Converts ProductInfoReviewResponse to and from a seven-element structure whose keys are fixed by
 * descriptor. serialize writes every element in index order, including null URLs. deserialize
 * accepts any order, tracks which indices arrived in a seen bitmask, and leaves the
 * required-element check to the constructor. Indices must match one to one in descriptor,
 * serialize, deserialize and childSerializers: product_id 0, product_name 1, product_thumbnail 2,
 * product_image 3, brand_id 4, brand_name 5, is_shampoo 6.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.review4

import app.codec.h
import app.serialization3.KSerializer
import app.serialization3.UnknownFieldException
import app.core.ext.SerialDescriptor
import app.codec.Decoder
import app.codec.Encoder
import xd0.BooleanSerializer
import xd0.GeneratedSerializer
import xd0.IntSerializer
import xd0.PluginGeneratedSerialDescriptor
import xd0.StringSerializer

public object ProductInfoReviewResponseSerializer :
    GeneratedSerializer<ProductInfoReviewResponse> {

    /**
     * elementsCount must equal the number of addElement calls below. Every element is marked
     * non-optional, so the constructor's 0x7f mask covers all of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.cyridex.cosmetics.core.network.model.review.ProductInfoReviewResponse",
            generatedSerializer = this,
            elementsCount = 7,
        ).apply {
            addElement("product_id", false)
            addElement("product_name", false)
            addElement("product_thumbnail", false)
            addElement("product_image", false)
            addElement("brand_id", false)
            addElement("brand_name", false)
            addElement("is_shampoo", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ProductInfoReviewResponse,
    ) {
        encoder.beginStructure(descriptor).run {
            // h(index, value, descriptor) writes an Int element
            h(0, value.productId, descriptor)
            encodeStringElement(descriptor, 1, value.productName)
            // Nullable URLs are always written, even when null, because the element is not
            // optional and the reader sets its seen bit only when the key is present.
            encodeNullableSerializableElement<String>(descriptor, 2, StringSerializer, value.thumbnailUrl)
            encodeNullableSerializableElement<String>(descriptor, 3, StringSerializer, value.imageUrl)
            h(4, value.brandId, descriptor)
            encodeStringElement(descriptor, 5, value.brandName)
            encodeBooleanElement(descriptor, 6, value.isShampoo)

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ProductInfoReviewResponse =
        decoder.beginStructure(descriptor).run {
            // Defaults here are placeholders only: any element left unset also leaves its seen bit
            // clear, and the constructor then throws.
            var productId = 0
            var productName: String? = null
            var thumbnailUrl: String? = null
            var imageUrl: String? = null
            var brandId = 0
            var brandName: String? = null
            var isShampoo = false
            var seen: Int = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        productId = decodeIntElement(descriptor, 0)
                        // Each index i sets bit 1 shl i. For a payload with all seven keys, seen
                        // ends at 0b1111111 = 0x7f; if is_shampoo is missing, it stops at 0x3f.
                        seen = seen or 0b0000001
                    }

                    1 -> {
                        productName = decodeStringElement(descriptor, 1)
                        seen = seen or 0b0000010
                    }

                    2 -> {
                        thumbnailUrl =
                            decodeNullableSerializableElement(descriptor, 2, StringSerializer, thumbnailUrl)
                        seen = seen or 0b0000100
                    }

                    3 -> {
                        imageUrl = decodeNullableSerializableElement(descriptor, 3, StringSerializer, imageUrl)
                        seen = seen or 0b0001000
                    }

                    4 -> {
                        brandId = decodeIntElement(descriptor, 4)
                        seen = seen or 0b0010000
                    }

                    5 -> {
                        brandName = decodeStringElement(descriptor, 5)
                        seen = seen or 0b0100000
                    }

                    6 -> {
                        isShampoo = decodeBooleanElement(descriptor, 6)
                        seen = seen or 0b1000000
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // The constructor runs the mask check, so a payload missing brand_id (seen = 0x6f)
            // fails here, after endStructure has already been called.
            ProductInfoReviewResponse(
                seen = seen,
                productId = productId,
                productName = productName,
                thumbnailUrl = thumbnailUrl,
                imageUrl = imageUrl,
                brandId = brandId,
                brandName = brandName,
                isShampoo = isShampoo,
            )
        }

    /**
     * The order must match the element indices. Entries 2 and 3 are the two nullable String
     * elements, and they use d0.p_2.Q(StringSerializer) rather than StringSerializer itself.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            IntSerializer,
            StringSerializer,
            d0.p_2.Q(StringSerializer),
            d0.p_2.Q(StringSerializer),
            IntSerializer,
            StringSerializer,
            BooleanSerializer,
        )
}
