/*
 * Encodes and decodes SkinHelperAskRequest as a three-element structure: the model string at index
 * 0, the temperature float at index 1 and the message list at index 2. The list is handled by the
 * ListSerializer stored in the request's companion array, so both methods and the childSerializers
 * getter read index 2 of that shared array. Decoding accepts elements in any order, tracks them in
 * a three-bit mask and requires all three.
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
internal object SkinHelperAskRequestSerializer : GeneratedSerializer<SkinHelperAskRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.skin_helper.SkinHelperAskRequest",
        generatedSerializer = this,
        elementsCount = 3,
    ).apply {
        addElement("model", false)
        addElement("temperature", false)
        addElement("messages", false)
    }

    /**
     * Primitive entries are created here, while index 2 comes from the companion; its !! depends
     * on that entry being non-null.
     */
    private val childSerializers
        get() = arrayOf<KSerializer<*>>(
            String.serializer(),
            Float.serializer(),
            SkinHelperAskRequest.childSerializers[2]!!,
        )

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SkinHelperAskRequest) {
        val struct = encoder.beginStructure(descriptor)
        // The companion array is typed KSerializer<*>?, so index 2 must be cast to the list type
        // before use; the cast is unchecked.
        val serializers = SkinHelperAskRequest.childSerializers
        struct.encodeStringElement(descriptor, 0, value.model)
        struct.encodeFloatElement(descriptor, 1, value.temperature)
        struct.encodeSerializableElement(
            descriptor,
            2,
            serializers[2] as KSerializer<List<SkinHelperAskRequestMessage>>,
            value.messages,
        )
        struct.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SkinHelperAskRequest {
        val struct = decoder.beginStructure(descriptor)
        val serializers = SkinHelperAskRequest.childSerializers

        var fields = 0
        var model: String? = null
        // 0f is only a placeholder; whether temperature was read is judged by bit 2 in fields, not
        // by this value.
        var temperature: Float = 0f
        var messages: List<SkinHelperAskRequestMessage>? = null

        var decoding = true
        decoding@ while (decoding) {
            when (val index = struct.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    model = struct.decodeStringElement(descriptor, 0)
                    fields = fields or 1
                }
                1 -> {
                    temperature = struct.decodeFloatElement(descriptor, 1)
                    fields = fields or 2
                }
                2 -> {
                    // The message list decoded so far is passed as the previous value, so a
                    // repeated index 2 hands it to the list serializer along with the new data.
                    messages = struct.decodeSerializableElement(
                        descriptor,
                        2,
                        serializers[2] as KSerializer<List<SkinHelperAskRequestMessage>>,
                        messages,
                    )
                    fields = fields or 4
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        struct.endStructure(descriptor)
        // All three elements are required
        if (7 != (fields and 7)) {
            throwMissingFieldException(fields, 7, descriptor)
        }
        return SkinHelperAskRequest(model!!, temperature, messages!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = SkinHelperAskRequestSerializer.childSerializers
}
