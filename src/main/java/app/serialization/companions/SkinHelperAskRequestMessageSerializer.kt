/*
 * Encodes and decodes SkinHelperAskRequestMessage as a structure of two strings, role at index 0
 * and content at index 1. Serializing writes both in index order. Deserializing reads elements in
 * whatever order the decoder reports them, records each index in a bitmask and fails if either
 * element is absent. The descriptor's element order, the child serializer array and the indices in
 * both methods must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serialization.companions

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SkinHelperAskRequestMessageSerializer : GeneratedSerializer<SkinHelperAskRequestMessage> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.skin_helper.SkinHelperAskRequest.Message",
        generatedSerializer = this,
        elementsCount = 2,
    ).apply {
        addElement("role", false)
        addElement("content", false)
    }

    /**
     * Built anew on each access; entries follow descriptor index order, so a new element needs an
     * entry at its matching position.
     */
    private val childSerializers get() = arrayOf<KSerializer<*>>(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: SkinHelperAskRequestMessage) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.role)
        struct.encodeStringElement(descriptor, 1, value.content)
        struct.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SkinHelperAskRequestMessage {
        val struct = decoder.beginStructure(descriptor)

        // Bit 1 marks role and bit 2 marks content; a repeated element overwrites the earlier
        // value and leaves its bit set.
        var fields = 0
        var role: String? = null
        var content: String? = null

        var decoding = true
        decoding@ while (decoding) {
            // An index of -1 means the decoder has no more elements; any index other than 0 or 1
            // is rejected.
            when (val index = struct.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    role = struct.decodeStringElement(descriptor, 0)
                    fields = fields or 1
                }
                1 -> {
                    content = struct.decodeStringElement(descriptor, 1)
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
        return SkinHelperAskRequestMessage(role!!, content!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = SkinHelperAskRequestMessageSerializer.childSerializers
}
