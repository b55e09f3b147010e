/*
 * Converts AnonymousCreateTokenRequest to and from any kotlinx.serialization format by hand, using
 * a two-element class descriptor. serialize writes both elements in index order, while deserialize
 * accepts them in whatever order the decoder reports, marks each in a bit mask and rejects the
 * object unless both arrived. Indices 0 and 1 tie the descriptor, both methods and
 * childSerializers together, so they must change in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package authorization.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object AnonymousCreateTokenRequestSerializer : GeneratedSerializer<AnonymousCreateTokenRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.cyridex.cosmetics.core.network.model.authorization.AnonymousCreateTokenRequest"
    ) {
        // The wire name is timestamp, not the property name timestampInSeconds.
        element<Long>("timestamp")
        element<String>("uuid")
    }

    override fun deserialize(decoder: Decoder): AnonymousCreateTokenRequest {
        val decoder = decoder.beginStructure(descriptor)
        var timestampInSeconds: Long = 0
        var uuid: String? = null
        // Bit 1 marks timestamp and bit 2 marks uuid; a repeated element overwrites the earlier
        // value.
        var seen = 0
        while (true) {
            val index = decoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    timestampInSeconds = decoder.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    uuid = decoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 3) != 3) {
            // Example: input with only timestamp gives seen = 1, and 1 and 3 is 1, so this throws;
            // without the check a missing timestamp would silently stay 0.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The !! cannot throw here because bit 2 proves uuid was assigned.
        return AnonymousCreateTokenRequest(timestampInSeconds, uuid!!)
    }

    override fun serialize(encoder: Encoder, value: AnonymousCreateTokenRequest) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeLongElement(descriptor, 0, value.timestampInSeconds)
        encoder.encodeStringElement(descriptor, 1, value.uuid)
        encoder.endStructure(descriptor)
    }

    /**
     * Order and count must match the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), String.serializer())
    }
}
