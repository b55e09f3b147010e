/*
 * Converts ProductManualSearchResponse to and from a 13-element structure, with the same flow as
 * the Product serializer. A descriptor fixes names and indexes. deserialize gathers elements in
 * any order into local variables while marking a bitmask, and builds the object only when all 13
 * bits are set. serialize writes every element in index order. The element order differs from
 * Product's: brand_name comes before brand_id, and both ratings come before is_not_cosmetic, so
 * index numbers cannot be copied between the two serializers.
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
object ProductManualSearchResponseSerializer : GeneratedSerializer<ProductManualSearchResponse> {
    /**
     * These indexes drive every decode and encode call and every bit below, with element n setting
     * 1 shl n. For example, brand_id is index 3 and sets bit 8, whereas in the Product serializer
     * it is index 2.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.cyridex.cosmetics.core.network.model.product.ProductManualSearchResponse",
        ) {
            element("product_id", Int.serializer().descriptor)
            element("name", String.serializer().descriptor)
            element("brand_name", String.serializer().descriptor)
            element("brand_id", Int.serializer().descriptor)
            // image, thumbnail and both ratings may hold null but are not optional. Their keys
            // still have to be delivered by the decoder to set their bits.
            element("image", String.serializer().nullable.descriptor)
            element("thumbnail", String.serializer().nullable.descriptor)
            element("category_id", String.serializer().descriptor)
            // Slot 7 of the companion table is read with !!, so a null slot fails as soon as this
            // serializer object is first used.
            element("category_full_name", ProductManualSearchResponse.childSerializers[7]!!.descriptor)
            element("product_rating", Int.serializer().nullable.descriptor)
            element("intermittent_rating", Int.serializer().nullable.descriptor)
            element("is_not_cosmetic", Boolean.serializer().descriptor)
            element("hair_lab_is_available", Boolean.serializer().descriptor)
            element("skin_match_is_available", Boolean.serializer().descriptor)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProductManualSearchResponse {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = ProductManualSearchResponse.childSerializers
        // Bit n is set once element n has been read
        var seen = 0
        // 0 and false are only starting values for non-null fields. The mask check ensures each
        // one was overwritten by a decoded value before construction.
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
        var hairLabIsAvailable = false
        var skinMatchIsAvailable = false
        var readNext = true
        // The loop runs until decodeElementIndex returns -1. Elements may arrive in any order, and
        // a repeated key replaces the earlier value while its bit stays set.
        while (readNext) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    readNext = false
                }

                0 -> {
                    productId = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    brandName = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    // Index 3 is brand_id, an Int, and index 2 is brand_name, a String. Swapping
                    // them in only one method would decode or encode the wrong type.
                    brandId = composite.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    image = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        image,
                    )
                    seen = seen or 16
                }

                5 -> {
                    thumbnail = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        thumbnail,
                    )
                    seen = seen or 32
                }

                6 -> {
                    categoryId = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 64
                }

                7 -> {
                    // The cast to a List<String> serializer is unchecked, so a wrong serializer in
                    // slot 7 only fails while decoding. The current categoryFullName is passed as
                    // the previous value.
                    categoryFullName = composite.decodeSerializableElement(
                        descriptor,
                        7,
                        childSerializers[7] as KSerializer<List<String>>,
                        categoryFullName,
                    )
                    seen = seen or 128
                }

                8 -> {
                    productRating = composite.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        Int.serializer(),
                        productRating,
                    )
                    seen = seen or 256
                }

                9 -> {
                    intermittentRating = composite.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        Int.serializer(),
                        intermittentRating,
                    )
                    seen = seen or 512
                }

                10 -> {
                    isNotCosmetic = composite.decodeBooleanElement(descriptor, 10)
                    seen = seen or 1024
                }

                11 -> {
                    hairLabIsAvailable = composite.decodeBooleanElement(descriptor, 11)
                    seen = seen or 2048
                }

                12 -> {
                    skinMatchIsAvailable = composite.decodeBooleanElement(descriptor, 12)
                    seen = seen or 4096
                }

                else -> {
                    // Any index outside 0 to 12 stops decoding with this exception instead of
                    // being skipped.
                    throw SerializationException("An unknown field for index $index")
                }
            }
        }

        // The structure is closed before the mask is tested, so a missing-field error is raised
        // only after the decoder has finished the whole object.
        composite.endStructure(descriptor)
        // For example, a result lacking intermittent_rating (index 9) gives seen = 0x1fff - 512 =
        // 0x1dff. The test fails, and throwMissingFieldException reports the elements whose bits
        // are clear.
        if ((seen and 0x1fff) != 0x1fff) {
            throwMissingFieldException(seen, 0x1fff, descriptor)
        }
        // The arguments follow the constructor order, which matches the descriptor order here. The
        // !! calls cannot fail once every bit has been confirmed.
        return ProductManualSearchResponse(
            productId,
            name!!,
            brandName!!,
            brandId,
            image,
            thumbnail,
            categoryId!!,
            categoryFullName!!,
            productRating,
            intermittentRating,
            isNotCosmetic,
            hairLabIsAvailable,
            skinMatchIsAvailable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ProductManualSearchResponse) {
        // Writes elements 0 to 12 in index order, taking each value from the matching property. A
        // property that is moved or renamed must change here and in the descriptor together.
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = ProductManualSearchResponse.childSerializers
        composite.encodeIntElement(descriptor, 0, value.productId)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeStringElement(descriptor, 2, value.brandName)
        composite.encodeIntElement(descriptor, 3, value.brandId)
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.image)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.thumbnail)
        composite.encodeStringElement(descriptor, 6, value.categoryId)
        composite.encodeSerializableElement(
            descriptor,
            7,
            childSerializers[7] as KSerializer<List<String>>,
            value.categoryFullName,
        )
        composite.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.productRating)
        composite.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.intermittentRating)
        composite.encodeBooleanElement(descriptor, 10, value.isNotCosmetic)
        composite.encodeBooleanElement(descriptor, 11, value.hairLabIsAvailable)
        composite.encodeBooleanElement(descriptor, 12, value.skinMatchIsAvailable)
        composite.endStructure(descriptor)
    }

    /**
     * One serializer per element, in descriptor order. Index 2 is String and index 3 is Int, for
     * brand_name and brand_id. Indexes 8 and 9 are nullable Int for the two ratings, where the
     * Product layout has is_not_cosmetic and product_rating instead.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ProductManualSearchResponse.childSerializers
        val intSerializer = Int.serializer()
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        val nullableString = stringSerializer.nullable
        val nullableInt = intSerializer.nullable
        return arrayOf(
            intSerializer,
            stringSerializer,
            stringSerializer,
            intSerializer,
            nullableString,
            nullableString,
            stringSerializer,
            childSerializers[7]!!,
            nullableInt,
            nullableInt,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
        )
    }
}
