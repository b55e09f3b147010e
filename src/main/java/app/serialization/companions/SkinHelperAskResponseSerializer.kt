/*
 * Encodes and decodes SkinHelperAskResponse as two elements: a Long at index 0 and the choice list
 * at index 1. The Kotlin property createdAt is written and read under the element name created, so
 * the wire key differs from the property name. The list serializer comes from index 1 of the
 * response companion's array, shared by both methods and the childSerializers getter. Decoding
 * takes elements in any order, records each in a two-bit mask and requires both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serialization.companions

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SkinHelperAskResponseSerializer : GeneratedSerializer<SkinHelperAskResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.skin_helper.SkinHelperAskResponse",
        generatedSerializer = this,
        elementsCount = 2,
    ).apply {
        // Index 0 is bound to createdAt in serialize and deserialize, so renaming here changes the
        // key without touching the property.
        addElement("created", false)
        addElement("choices", false)
    }

    private val childSerializers
        get() = arrayOf<KSerializer<*>>(Long.serializer(), SkinHelperAskResponse.childSerializers[1]!!)

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SkinHelperAskResponse) {
        val struct = encoder.beginStructure(descriptor)
        // Index 1 of this array is typed as nullable and must be cast to the choice list
        // serializer; index 0 is null and unused here.
        val serializers = SkinHelperAskResponse.childSerializers
        struct.encodeLongElement(descriptor, 0, value.createdAt)
        struct.encodeSerializableElement(
            descriptor,
            1,
            serializers[1] as KSerializer<List<SkinHelperAskResponseChoice>>,
            value.choices,
        )
        struct.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SkinHelperAskResponse {
        val struct = decoder.beginStructure(descriptor)
        val serializers = SkinHelperAskResponse.childSerializers

        var fields = 0
        // 0L is a placeholder; presence of created is tracked by bit 1, so a real value of 0 is
        // still accepted.
        var createdAt: Long = 0L
        var choices: List<SkinHelperAskResponseChoice>? = null

        var decoding = true
        decoding@ while (decoding) {
            when (val index = struct.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    createdAt = struct.decodeLongElement(descriptor, 0)
                    fields = fields or 1
                }
                1 -> {
                    choices = struct.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1] as KSerializer<List<SkinHelperAskResponseChoice>>,
                        choices,
                    )
                    fields = fields or 2
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        struct.endStructure(descriptor)
        // Both elements are required
        if (3 != (fields and 3)) {
            throwMissingFieldException(fields, 3, descriptor)
        }
        return SkinHelperAskResponse(createdAt, choices!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = SkinHelperAskResponseSerializer.childSerializers
}
