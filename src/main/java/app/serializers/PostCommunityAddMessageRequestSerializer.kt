/*
 * Serializes PostCommunityAddMessageRequest as a one-element structure whose only element, text,
 * carries the message string, using the same GeneratedSerializer pattern as the response
 * serializer. Decoding loops over the reported indexes, records index 0 in a bit mask, and fails
 * if that index was never seen. Encoding writes the single string and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serializers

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
internal object PostCommunityAddMessageRequestSerializer : GeneratedSerializer<PostCommunityAddMessageRequest> {
    /**
     * The element count 1 must match the single addElement call, and false makes text required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.cosmetics.core.network.model.community.messages.PostCommunityAddMessageRequest", this, 1).apply {
        addElement("text", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), // message
        )
    }

    override fun deserialize(decoder: Decoder): PostCommunityAddMessageRequest = decoder.beginStructure(descriptor).run {
        var value1: String? = null
        // Bit 0 of curPos records that text was read; the goal mask is 0x1.
        var curPos = 0
        var state: Int
        var continueCycle = true
        while (continueCycle) {
            when (decodeElementIndex(descriptor).also { state = it }) {
                0 -> {
                    value1 = decodeStringElement(descriptor, 0)
                    curPos = curPos or 0x00000001
                }
                -1 -> {
                    continueCycle = false
                }
                else -> throw SerializationException("An unknown field for index $state")
            }
        }
        endStructure(descriptor)
        // The only element is required
        if ((curPos and 0x00000001) != 0x00000001) {
            // Input without text, such as {}, leaves curPos at 0 and throws here instead of
            // building a request.
            throwMissingFieldException(curPos, 0x00000001, descriptor)
        }
        PostCommunityAddMessageRequest(value1!!)
    }

    override fun serialize(encoder: Encoder, value: PostCommunityAddMessageRequest) = encoder.beginStructure(descriptor).run {
        // The property message is written under element 0's name, text, so the JSON key differs
        // from the Kotlin property name.
        encodeStringElement(descriptor, 0, value.message)
        endStructure(descriptor)
    }

}
