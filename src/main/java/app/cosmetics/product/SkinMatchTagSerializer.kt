/*
 * Converts one skin-match Tag to and from a five-element structure: an ingredient list, a name, a
 * short description, an integer match rate and a long description. The list serializer is taken
 * from Tag.childSerializers at index 0 rather than built here, so serialize, deserialize and
 * childSerializers all depend on that slot being filled. Decoding accepts the elements in any
 * order and marks each in a bit mask. It builds a Tag only when all five were read, and no element
 * is nullable or optional.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cosmetics.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SkinMatchTagSerializer : GeneratedSerializer<Tag> {

    /**
     * The serial name places Tag under GetProductSkinMatchResponse, which uses this serializer for
     * the elements of its tags list.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.product.GetProductSkinMatchResponse.Tag",
        generatedSerializer = this,
        elementsCount = 5
    ).also {
        it.addElement(name = "ingredients", isOptional = false)
        it.addElement(name = "name", isOptional = false)
        it.addElement(name = "short_description", isOptional = false)
        it.addElement(name = "match_rate", isOptional = false)
        it.addElement(name = "description", isOptional = false)
    }

    override fun serialize(
        encoder: Encoder,
        value: Tag
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor = descriptor)
        val data = value
        // The cast to KSerializer<List<String>> is unchecked and holds only while
        // Tag.childSerializers[0] serializes a list of strings.
        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = Tag.childSerializers[0] as KSerializer<List<String>>,
            value = data.ingredients
        )
        compositeEncoder.encodeStringElement(
            descriptor = descriptor,
            index = 1,
            value = data.name
        )
        compositeEncoder.encodeStringElement(
            descriptor = descriptor,
            index = 2,
            value = data.shortDescription
        )
        // matchRate is a plain Int here, unlike the nullable match rate of the enclosing response,
        // so this element has no null case.
        compositeEncoder.encodeIntElement(
            descriptor = descriptor,
            index = 3,
            value = data.matchRate
        )
        compositeEncoder.encodeStringElement(
            descriptor = descriptor,
            index = 4,
            value = data.description
        )
        compositeEncoder.endStructure(descriptor = descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Tag.childSerializers[0]!!,
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): Tag {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
        val serializablePropertiesArray = Tag.childSerializers
        var indices = 0
        var ingredients: List<String>? = null
        var name: String? = null
        var shortDescription: String? = null
        // matchRate starts at 0 only until it is read; a missing match_rate leaves bit 0x8 clear
        // and fails the mask check rather than yielding 0.
        var matchRate = 0
        var description: String? = null

        var loop = true
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)

            when (index) {
                -1 -> loop = false
                0 -> {
                    // The decoded value comes back typed as Any?, so it is cast to List<String>?
                    // to fit the local.
                    ingredients = compositeDecoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = serializablePropertiesArray[0]!!,
                        previousValue = ingredients
                    ) as List<String>?
                    indices = indices or 0x1
                }

                1 -> {
                    name = compositeDecoder.decodeStringElement(descriptor = descriptor, index = 1)
                    indices = indices or 0x2
                }

                2 -> {
                    shortDescription = compositeDecoder.decodeStringElement(descriptor = descriptor, index = 2)
                    indices = indices or 0x4
                }

                3 -> {
                    matchRate = compositeDecoder.decodeIntElement(descriptor = descriptor, index = 3)
                    indices = indices or 0x8
                }

                4 -> {
                    description = compositeDecoder.decodeStringElement(descriptor = descriptor, index = 4)
                    indices = indices or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor = descriptor)
        // Every element is required; report the ones that were not read
        if ((indices and 0x1f) != 0x1f) {
            // A tag without description leaves indices at 0xF; 0xF and 0x1F is 0xF, not 0x1F, so
            // throwMissingFieldException reports description.
            throwMissingFieldException(indices, 0x1f, descriptor)
        }
        // The four casts only convert the type: once the mask check passes, each of these
        // variables holds a value returned by its decode call.
        return Tag(
            ingredients = ingredients as List<String>,
            name = name as String,
            shortDescription = shortDescription as String,
            matchRate = matchRate,
            description = description as String
        )
    }
}
