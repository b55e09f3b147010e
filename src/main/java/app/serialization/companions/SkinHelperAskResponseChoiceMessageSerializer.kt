/*
 * Encodes and decodes SkinHelperAskResponseChoiceMessage as a structure with a single string
 * element, content, at index 0. Serialization writes that element alone. Deserialization loops
 * over the indices the decoder reports until it signals the end, marks index 0 in a one-bit mask
 * and throws if the element never arrived.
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
internal object SkinHelperAskResponseChoiceMessageSerializer : GeneratedSerializer<SkinHelperAskResponseChoiceMessage> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.skin_helper.SkinHelperAskResponse.Choice.Message",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        addElement("content", false)
    }

    /**
     * Builds a fresh array on each access, with one entry per descriptor element in the same
     * order.
     */
    private val childSerializers get() = arrayOf<KSerializer<*>>(String.serializer())

    override fun serialize(encoder: Encoder, value: SkinHelperAskResponseChoiceMessage) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.content)
        struct.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SkinHelperAskResponseChoiceMessage {
        val struct = decoder.beginStructure(descriptor)

        // Bit 1 set means content was decoded; if content appears twice, the later string wins.
        var fields = 0
        var content: String? = null

        var decoding = true
        decoding@ while (decoding) {
            // Only index 0 is valid here; -1 ends the loop and any other index throws
            // SerializationException.
            when (val index = struct.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    content = struct.decodeStringElement(descriptor, 0)
                    fields = fields or 1
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        struct.endStructure(descriptor)
        // The single element is required
        if (1 != (fields and 1)) {
            throwMissingFieldException(fields, 1, descriptor)
        }
        return SkinHelperAskResponseChoiceMessage(content!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = SkinHelperAskResponseChoiceMessageSerializer.childSerializers
}
