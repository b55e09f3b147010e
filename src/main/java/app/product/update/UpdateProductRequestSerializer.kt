/*
 * Converts UpdateProductRequest to and from a structured format with kotlinx.serialization. The
 * descriptor declares six elements in index order. deserialize loops over decodeElementIndex, sets
 * one bit per decoded index, and then checks that mask to find missing required fields. serialize
 * writes the elements in the same index order and skips a zero priority when defaults are not
 * encoded. The file-level suppression lets the code reference internal library members such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.product.update

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UpdateProductRequestSerializer :
    GeneratedSerializer<UpdateProductRequest> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.cyridex.cosmetics.core.network.model.product.submit.update.UpdateProductRequest",
            this,
            6,
        ).apply {
            addElement("name", false)
            addElement("brand_name", false)
            addElement("category_id", false)
            addElement("gender", false)
            addElement("image_ingredients_descriptions", false)
            addElement("priority", true)
        }

    /**
     * The array order must follow the descriptor's indices. The map entry is force-unwrapped, so a
     * null slot 4 in UpdateProductRequest would throw here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            UpdateProductRequest.childSerializers[4]!!,
            Int.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): UpdateProductRequest {
        val d = decoder.beginStructure(descriptor)
        val childSerializers = UpdateProductRequest.childSerializers

        // Holds bit i once element i has been decoded. For example, decoding only name and gender
        // leaves 0x1 or 0x8 = 0x9.
        var seen = 0
        var name: String? = null
        var brandName: String? = null
        var categoryId: String? = null
        var gender: String? = null
        var imageIngredientsDescriptions: Map<String, String>? = null
        // Starts at 0 to match the constructor default, which is used when the priority key is
        // absent.
        var priority = 0
        var done = false

        while (!done) {
            // Elements can arrive in any order. An index outside 0..5 throws
            // UnknownFieldException.
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    name = d.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    brandName = d.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    categoryId = d.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }

                3 -> {
                    gender = d.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }

                4 -> {
                    @Suppress("UNCHECKED_CAST")
                    val serializer = childSerializers[4] as KSerializer<Map<String, String>>

                    // Passes along any map already decoded for this element in the same structure.
                    imageIngredientsDescriptions = d.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = serializer,
                        previousValue = imageIngredientsDescriptions,
                    )
                    seen = seen or 0x10
                }

                5 -> {
                    priority = d.decodeIntElement(descriptor, 5)
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(index)
            }
        }

        d.endStructure(descriptor)

        // Every field except priority is required.
        if ((seen and 0x1f) != 0x1f) {
            // 0x1f covers bits 0–4. Suppose the input has every field except the image map, plus
            // priority, so seen is 0x2f. Then 0x2f and 0x1f gives 0x0f, which is not 0x1f, so the
            // exception names the missing image_ingredients_descriptions.
            throwMissingFieldException(seen, 0x1f, descriptor)
        }

        // The mask check has already passed, and each bit is set only right after its variable is
        // assigned a decoded value. So none of these requireNotNull checks can fail here.
        return UpdateProductRequest(
            name = requireNotNull(name),
            brandName = requireNotNull(brandName),
            categoryId = requireNotNull(categoryId),
            gender = requireNotNull(gender),
            imageIngredientsDescriptions = requireNotNull(imageIngredientsDescriptions),
            priority = priority,
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateProductRequest) {
        val s = encoder.beginStructure(descriptor)

        s.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = value.name,
        )

        s.encodeStringElement(
            descriptor = descriptor,
            index = 1,
            value = value.brandName,
        )

        s.encodeStringElement(
            descriptor = descriptor,
            index = 2,
            value = value.categoryId,
        )

        s.encodeStringElement(
            descriptor = descriptor,
            index = 3,
            value = value.gender,
        )

        @Suppress("UNCHECKED_CAST")
        s.encodeSerializableElement(
            descriptor = descriptor,
            index = 4,
            serializer = UpdateProductRequest.childSerializers[4] as KSerializer<Map<String, String>>,
            value = value.imageIngredientsDescriptions,
        )

        // Priority is written only when it differs from the default 0 or the format asks for
        // defaults. For example, priority 0 with default encoding off produces no "priority" key.
        if (s.shouldEncodeElementDefault(descriptor, 5) || value.priority != 0) {
            s.encodeIntElement(descriptor, 5, value.priority)
        }

        s.endStructure(descriptor)
    }
}
