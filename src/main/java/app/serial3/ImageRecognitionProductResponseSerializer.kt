/*
 * Converts ImageRecognitionProductResponse to and from any kotlinx.serialization format, one
 * element at a time. The descriptor fixes the 13 element names and their indices, and deserialize,
 * serialize and childSerializers all address elements by those same indices, so the addElement
 * order, the when cases, the bit values and the companion array positions must stay aligned.
 * Decoding records each element it reads in a bitmask and rejects input that lacks a required
 * element. Encoding always writes the required elements and writes an optional one only when it is
 * non-null or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serial3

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
object ImageRecognitionProductResponseSerializer : GeneratedSerializer<ImageRecognitionProductResponse> {
    /**
     * The element count passed here (13) must equal the number of addElement calls. The second
     * argument of each call marks whether the element may be absent from input, and the true
     * entries match the constructor parameters that have defaults.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyridex.cosmetics.core.network.model.recognition.image.ImageRecognitionProductResponse",
        this,
        13,
    ).apply {
        addElement("product_id", false)
        addElement("name", false)
        addElement("brand_name", false)
        addElement("is_not_cosmetic", false)
        addElement("image", true)
        addElement("thumbnail", true)
        addElement("product_rating", true)
        addElement("intermittent_rating", true)
        addElement("search_score", true)
        addElement("category_id", false)
        addElement("category_full_name", false)
        addElement("hair_lab_is_available", true)
        addElement("skin_match_is_available", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ImageRecognitionProductResponse {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = ImageRecognitionProductResponse.childSerializers
        // One bit per element index that was read
        var seen = 0
        // Required primitives start at placeholder values; they reach the constructor only after
        // the mask check confirms they were actually read.
        var productId = 0
        // Nullable locals let an unread required object field be told apart from a read one.
        // Optional fields simply stay null when absent, which matches their defaults.
        var name: String? = null
        var brandName: String? = null
        var isNotCosmetic = false
        var imageUrl: String? = null
        var thumbnailUrl: String? = null
        var safetyScore: Int? = null
        var intermittentScore: Int? = null
        var searchScore: Double? = null
        var categoryId: String? = null
        var categoryFullName: List<String>? = null
        var hairLabIsAvailable: Boolean? = null
        var skinMatchIsAvailable: Boolean? = null
        var shouldContinue = true
        // The format decides the order of elements, so input keys may arrive in any order. The
        // loop keeps asking for the next index until it gets -1, which ends the structure.
        while (shouldContinue) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    productId = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    brandName = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    isNotCosmetic = composite.decodeBooleanElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    // An explicit null in the input is accepted and stored as null, and the bit is
                    // still set, so present-but-null and absent look the same to the constructor.
                    imageUrl = composite.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), imageUrl
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    thumbnailUrl =
                        composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), thumbnailUrl)
                    seen = seen or 0x20
                }
                6 -> {
                    safetyScore = composite.decodeNullableSerializableElement(
                        descriptor, 6, Int.serializer(), safetyScore
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    intermittentScore =
                        composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), intermittentScore)
                    seen = seen or 0x80
                }
                8 -> {
                    searchScore =
                        composite.decodeNullableSerializableElement(descriptor, 8, Double.serializer(), searchScore)
                    seen = seen or 0x100
                }
                9 -> {
                    categoryId = composite.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    // Uses the cached list serializer from the companion. The cast is unchecked
                    // and relies on slot 10 holding a serializer for List<String>.
                    categoryFullName = composite.decodeSerializableElement(
                        descriptor, 10, childSerializers[10] as KSerializer<List<String>>, categoryFullName
                    )
                    seen = seen or 0x400
                }
                11 -> {
                    hairLabIsAvailable =
                        composite.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), hairLabIsAvailable)
                    seen = seen or 0x800
                }
                12 -> {
                    skinMatchIsAvailable =
                        composite.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), skinMatchIsAvailable)
                    seen = seen or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Elements 0-3, 9 and 10 are required
        if ((seen and 0x60f) != 0x60f) {
            // 0x60f is 0xf plus 0x200 plus 0x400. For example, input with every element except
            // category_full_name gives seen = 0x1bff; masking that with 0x60f yields 0x20f rather
            // than 0x60f, so the call throws, passing both seen and the expected mask.
            throwMissingFieldException(seen, 0x60f, descriptor)
        }
        // The non-null assertions cannot fail here. Each of these variables is assigned from a
        // non-null decode whenever its bit is set, and the check above proved those bits are set.
        return ImageRecognitionProductResponse(
            productId = productId,
            name = name!!,
            brandName = brandName!!,
            isNotCosmetic = isNotCosmetic,
            imageUrl = imageUrl,
            thumbnailUrl = thumbnailUrl,
            safetyScore = safetyScore,
            intermittentScore = intermittentScore,
            searchScore = searchScore,
            categoryId = categoryId!!,
            categoryFullName = categoryFullName!!,
            hairLabIsAvailable = hairLabIsAvailable,
            skinMatchIsAvailable = skinMatchIsAvailable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ImageRecognitionProductResponse) {
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = ImageRecognitionProductResponse.childSerializers
        // Required elements are written unconditionally, in index order.
        composite.encodeIntElement(descriptor, 0, value.productId)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeStringElement(descriptor, 2, value.brandName)
        composite.encodeBooleanElement(descriptor, 3, value.isNotCosmetic)
        // An optional element is skipped when it is null unless the encoder asks for defaults.
        // With Json and encodeDefaults off, for example, a null image key is left out rather than
        // written as null.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.imageUrl != null) composite.encodeNullableSerializableElement(
            descriptor,
            4,
            String.serializer(),
            value.imageUrl
        )
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.thumbnailUrl != null) composite.encodeNullableSerializableElement(
            descriptor,
            5,
            String.serializer(),
            value.thumbnailUrl
        )
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.safetyScore != null) composite.encodeNullableSerializableElement(
            descriptor,
            6,
            Int.serializer(),
            value.safetyScore
        )
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.intermittentScore != null) composite.encodeNullableSerializableElement(
            descriptor,
            7,
            Int.serializer(),
            value.intermittentScore
        )
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.searchScore != null) composite.encodeNullableSerializableElement(
            descriptor,
            8,
            Double.serializer(),
            value.searchScore
        )
        composite.encodeStringElement(descriptor, 9, value.categoryId)
        // Uses the same cached serializer and unchecked cast as deserialize.
        composite.encodeSerializableElement(
            descriptor, 10, childSerializers[10] as KSerializer<List<String>>, value.categoryFullName
        )
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.hairLabIsAvailable != null) composite.encodeNullableSerializableElement(
            descriptor,
            11,
            Boolean.serializer(),
            value.hairLabIsAvailable
        )
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.skinMatchIsAvailable != null) composite.encodeNullableSerializableElement(
            descriptor,
            12,
            Boolean.serializer(),
            value.skinMatchIsAvailable
        )
        composite.endStructure(descriptor)
    }

    /**
     * Lists one serializer per element in descriptor order, wrapping the optional elements as
     * nullable. Slot 10 of the companion array must be non-null, or the assertion throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ImageRecognitionProductResponse.childSerializers
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Double.serializer().nullable,
            String.serializer(),
            childSerializers[10]!!,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
    }
}
