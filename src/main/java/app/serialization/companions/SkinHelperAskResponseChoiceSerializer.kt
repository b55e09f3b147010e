/*
 * Encodes and decodes SkinHelperAskResponseChoice as a structure whose only element, message at
 * index 0, is itself a nested structure handled by SkinHelperAskResponseChoiceMessageSerializer.
 * Serialization delegates that element to the nested serializer. Deserialization loops over
 * reported indices, tracks index 0 in a one-bit mask and requires it before building the choice.
 * Errors in the nested message, such as a missing content, propagate out of the inner call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serialization.companions

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SkinHelperAskResponseChoiceSerializer : GeneratedSerializer<SkinHelperAskResponseChoice> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.skin_helper.SkinHelperAskResponse.Choice",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        addElement("message", false)
    }

    /**
     * Lists the nested message serializer as the child for index 0, matching the one element added
     * to the descriptor.
     */
    private val childSerializers get() = arrayOf<KSerializer<*>>(SkinHelperAskResponseChoiceMessageSerializer)

    override fun serialize(encoder: Encoder, value: SkinHelperAskResponseChoice) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeSerializableElement(descriptor, 0, SkinHelperAskResponseChoiceMessageSerializer, value.message)
        struct.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SkinHelperAskResponseChoice {
        val struct = decoder.beginStructure(descriptor)

        var fields = 0
        var message: SkinHelperAskResponseChoiceMessage? = null

        var decoding = true
        decoding@ while (decoding) {
            when (val index = struct.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The message decoded so far is passed along as the previous value in case the
                    // message element repeats.
                    message = struct.decodeSerializableElement(
                        descriptor,
                        0,
                        SkinHelperAskResponseChoiceMessageSerializer,
                        message,
                    )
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
        return SkinHelperAskResponseChoice(message!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = SkinHelperAskResponseChoiceSerializer.childSerializers
}
