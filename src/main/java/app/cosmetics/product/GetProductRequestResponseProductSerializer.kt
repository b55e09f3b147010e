/*
 * Converts Product to and from any kotlinx.serialization format as a structure of 13 named
 * elements. The descriptor fixes each element's wire name and index. deserialize reads elements in
 * whatever order the decoder yields them, marks each one in a bitmask, and builds Product only
 * once all 13 bits are set. serialize writes the elements in index order. Element 7,
 * category_full_name, takes its serializer from Product.childSerializers in the descriptor,
 * deserialize, serialize and childSerializers alike, so that slot must stay non-null and must
 * handle a List<String>.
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
object GetProductRequestResponseProductSerializer : GeneratedSerializer<Product> {
    /**
     * Element order here is the index contract for every method below. The indexes passed to
     * decode and encode calls, and the bit for element n (1 shl n), all follow this list, so
     * inserting or reordering an element means updating all of them. For example, productId is
     * read from product_id at index 0.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.cyridex.cosmetics.core.network.model.product.GetProductRequestResponse.Product",
        ) {
            element("product_id", Int.serializer().descriptor)
            element("name", String.serializer().descriptor)
            element("brand_id", Int.serializer().descriptor)
            element("brand_name", String.serializer().descriptor)
            // The descriptor marks no element optional, so index 4 has to be delivered for the
            // mask check to pass, even though its value may be null.
            element("image", String.serializer().nullable.descriptor)
            element("thumbnail", String.serializer().nullable.descriptor)
            element("category_id", String.serializer().descriptor)
            element("category_full_name", Product.childSerializers[7]!!.descriptor)
            element("is_not_cosmetic", Boolean.serializer().descriptor)
            element("product_rating", Int.serializer().nullable.descriptor)
            element("intermittent_rating", Int.serializer().nullable.descriptor)
            element("hair_lab_is_available", Boolean.serializer().descriptor)
            element("skin_match_is_available", Boolean.serializer().descriptor)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Product {
        // The decoder hands back element indexes rather than key names, and endStructure must
        // close this structure after the loop.
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = Product.childSerializers
        // Bit n is set once element n has been read
        var seen = 0
        // These are only starting values for non-null fields. The mask check ensures each one was
        // overwritten by a decoded value before construction.
        var productId = 0
        var name: String? = null
        var brandId = 0
        var brandName: String? = null
        var image: String? = null
        var thumbnail: String? = null
        var categoryId: String? = null
        var categoryFullName: List<String>? = null
        var isNotCosmetic = false
        var productRating: Int? = null
        var intermittentRating: Int? = null
        var hairLabIsAvailable = false
        var skinMatchIsAvailable = false

        // The loop runs until decodeElementIndex returns -1. A key that repeats overwrites the
        // earlier value and sets its bit again.
        var readNext = true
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
                    brandId = composite.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    brandName = composite.decodeStringElement(descriptor, 3)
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
                    // The cast is unchecked, so a serializer of the wrong type in slot 7 only
                    // shows up while decoding. The current categoryFullName is passed as the
                    // previous value.
                    categoryFullName = composite.decodeSerializableElement(
                        descriptor,
                        7,
                        childSerializers[7] as KSerializer<List<String>>,
                        categoryFullName,
                    )
                    seen = seen or 128
                }

                8 -> {
                    isNotCosmetic = composite.decodeBooleanElement(descriptor, 8)
                    seen = seen or 256
                }

                9 -> {
                    productRating = composite.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        Int.serializer(),
                        productRating,
                    )
                    seen = seen or 512
                }

                10 -> {
                    intermittentRating = composite.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        Int.serializer(),
                        intermittentRating,
                    )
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
                    // Any index above 12, or any other negative code from the decoder, ends
                    // decoding with this exception rather than skipping the element.
                    throw SerializationException("An unknown field for index $index")
                }
            }
        }

        composite.endStructure(descriptor)
        // 0x1fff has bits 0 to 12 set, one per element. For example, a payload without thumbnail
        // (index 5) leaves seen = 0x1fff - 32 = 0x1fdf. The check then fails, and
        // throwMissingFieldException reports the element whose bit is clear.
        if ((seen and 0x1fff) != 0x1fff) {
            throwMissingFieldException(seen, 0x1fff, descriptor)
        }
        // The !! calls cannot throw here. Each of these variables was set by a decode call that
        // returns a non-null value whenever its bit is set.
        return Product(
            productId,
            name!!,
            brandId,
            brandName!!,
            image,
            thumbnail,
            categoryId!!,
            categoryFullName!!,
            isNotCosmetic,
            productRating,
            intermittentRating,
            hairLabIsAvailable,
            skinMatchIsAvailable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Product) {
        // Elements are written from 0 to 12, each under its own descriptor index. The nullable
        // ones go through encodeNullableSerializableElement, which accepts a null value.
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = Product.childSerializers
        composite.encodeIntElement(descriptor, 0, value.productId)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeIntElement(descriptor, 2, value.brandId)
        composite.encodeStringElement(descriptor, 3, value.brandName)
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.image)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.thumbnail)
        composite.encodeStringElement(descriptor, 6, value.categoryId)
        composite.encodeSerializableElement(
            descriptor,
            7,
            childSerializers[7] as KSerializer<List<String>>,
            value.categoryFullName,
        )
        composite.encodeBooleanElement(descriptor, 8, value.isNotCosmetic)
        composite.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.productRating)
        composite.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), value.intermittentRating)
        composite.encodeBooleanElement(descriptor, 11, value.hairLabIsAvailable)
        composite.encodeBooleanElement(descriptor, 12, value.skinMatchIsAvailable)
        composite.endStructure(descriptor)
    }

    /**
     * Returns one serializer per element, in descriptor order. Indexes 4 and 5 are nullable String
     * for image and thumbnail, and index 7 reuses Product.childSerializers[7], so this array must
     * line up with the element list above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Product.childSerializers
        val intSerializer = Int.serializer()
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        val nullableString = stringSerializer.nullable
        val nullableInt = intSerializer.nullable
        return arrayOf(
            intSerializer,
            stringSerializer,
            intSerializer,
            stringSerializer,
            nullableString,
            nullableString,
            stringSerializer,
            childSerializers[7]!!,
            booleanSerializer,
            nullableInt,
            nullableInt,
            booleanSerializer,
            booleanSerializer,
        )
    }
}
