/*
 * Reads and writes a RecommendationResponse, one recommended product, as a fourteen-key object
 * with snake_case keys. The descriptor fixes each key's element index, and childSerializers,
 * deserialize and serialize all follow that same order. deserialize collects values in any key
 * order and sets one bit in fieldSet for each element read. It passes the mask with the values to
 * the RecommendationResponse constructor. serialize always hands all fourteen elements to the
 * encoder. The category list serializer comes from index 5 of
 * RecommendationResponse.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cosmetics.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RecommendationResponseSerializer : GeneratedSerializer<RecommendationResponse> {

    /**
     * Every element is added as not optional. The index each addElement call receives is the
     * number used by the when branches and the encode calls below.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyridex.cosmetics.core.network.model.product.RecommendationResponse", this, 14).apply {
        addElement("product_id", false)
        addElement("name", false)
        addElement("brand_name", false)
        addElement("brand_id", false)
        addElement("category_id", false)
        addElement("category_full_name", false)
        addElement("product_rating", false)
        addElement("image", false)
        addElement("thumbnail", false)
        addElement("opinion", false)
        addElement("is_not_cosmetic", false)
        addElement("intermittent_rating", false)
        addElement("hair_lab_is_available", false)
        addElement("skin_match_is_available", false)
    }

    /**
     * Non-null types use the plain serializers. The nullable ones, at indices 6 to 9 and 11, are
     * wrapped with nullable, matching how deserialize reads each index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            RecommendationResponse.childSerializers[5]!!,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            Int.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): RecommendationResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val componentSerializers = RecommendationResponse.childSerializers

        // bit mask of the elements that were read
        var fieldSet = 0
        // These initial values are kept only when a key never appears, and in that case its bit
        // stays clear in fieldSet.
        var productId = 0
        var name: String? = null
        var brandName: String? = null
        var brandId = 0
        var categoryId: String? = null
        var categoryFullName: List<String>? = null
        var productRating: Int? = null
        var image: String? = null
        var thumbnail: String? = null
        var opinion: String? = null
        var isNotCosmetic = false
        var intermittentRating: Int? = null
        var hairLabIsAvailable = false
        var skinMatchIsAvailable = false

        var decodeIndex = true
        while (decodeIndex) {
            // decodeElementIndex yields indices in the order the keys arrive and -1 at the end of
            // the object; an index outside 0..13 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeIndex = false
                0 -> {
                    // Elements that cannot be null are read with the typed element calls; the
                    // nullable ones go through decodeNullableSerializableElement.
                    productId = composite.decodeIntElement(descriptor, 0)
                    fieldSet = fieldSet or 0x1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    fieldSet = fieldSet or 0x2
                }
                2 -> {
                    brandName = composite.decodeStringElement(descriptor, 2)
                    fieldSet = fieldSet or 0x4
                }
                3 -> {
                    brandId = composite.decodeIntElement(descriptor, 3)
                    fieldSet = fieldSet or 0x8
                }
                4 -> {
                    categoryId = composite.decodeStringElement(descriptor, 4)
                    fieldSet = fieldSet or 0x10
                }
                5 -> {
                    // The list serializer is cast to a nullable list type so the earlier value can
                    // be passed as the previous value; it is null unless the key repeated.
                    categoryFullName =
                        composite.decodeSerializableElement(descriptor, 5, componentSerializers[5] as KSerializer<List<String>?>, categoryFullName) as List<String>?
                    fieldSet = fieldSet or 0x20
                }
                6 -> {
                    // Passing productRating as the previous value makes the earlier result
                    // available when the key repeats. An explicit null stores null but still sets
                    // bit 0x40.
                    productRating = composite.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), productRating) as Int?
                    fieldSet = fieldSet or 0x40
                }
                7 -> {
                    image = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), image) as String?
                    fieldSet = fieldSet or 0x80
                }
                8 -> {
                    thumbnail = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), thumbnail) as String?
                    fieldSet = fieldSet or 0x100
                }
                9 -> {
                    // The opinion key fills the constructor's opinion argument, while serialize
                    // writes this same element from the value's about property.
                    opinion = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), opinion) as String?
                    fieldSet = fieldSet or 0x200
                }
                10 -> {
                    isNotCosmetic = composite.decodeBooleanElement(descriptor, 10)
                    fieldSet = fieldSet or 0x400
                }
                11 -> {
                    intermittentRating = composite.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), intermittentRating) as Int?
                    fieldSet = fieldSet or 0x800
                }
                12 -> {
                    hairLabIsAvailable = composite.decodeBooleanElement(descriptor, 12)
                    fieldSet = fieldSet or 0x1000
                }
                13 -> {
                    skinMatchIsAvailable = composite.decodeBooleanElement(descriptor, 13)
                    // After all fourteen keys, fieldSet is 0x3FFF. If only image is missing it is
                    // 0x3F7F, because bit 0x80 stays clear.
                    fieldSet = fieldSet or 0x2000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The mask goes first, ahead of the values in element order; categoryFullName and the
        // strings are still nullable here and are passed as read.
        return RecommendationResponse(fieldSet, productId, name, brandName, brandId, categoryId, categoryFullName, productRating, image, thumbnail, opinion, isNotCosmetic, intermittentRating, hairLabIsAvailable, skinMatchIsAvailable)
    }

    override fun serialize(encoder: Encoder, value: RecommendationResponse) {
        // Values are written in descriptor order, and every element is passed to the encoder,
        // including nulls.
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val componentSerializers = RecommendationResponse.childSerializers
        composite.encodeIntElement(descriptor, 0, value.productId)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeStringElement(descriptor, 2, value.brandName)
        composite.encodeIntElement(descriptor, 3, value.brandId)
        composite.encodeStringElement(descriptor, 4, value.categoryId)
        composite.encodeSerializableElement(descriptor, 5, componentSerializers[5] as KSerializer<List<String>>, value.categoryFullName)
        composite.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.productRating)
        composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.image)
        composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.thumbnail)
        composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.about)
        composite.encodeBooleanElement(descriptor, 10, value.isNotCosmetic)
        composite.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), value.intermittentRating)
        composite.encodeBooleanElement(descriptor, 12, value.hairLabIsAvailable)
        composite.encodeBooleanElement(descriptor, 13, value.skinMatchIsAvailable)
        // endStructure closes the object opened by beginStructure, so each beginStructure here is
        // paired with one endStructure.
        composite.endStructure(descriptor)
    }
}
