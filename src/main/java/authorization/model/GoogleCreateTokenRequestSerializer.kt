/*
 * Encodes and decodes GoogleCreateTokenRequest as three required elements: timestamp, uuid and
 * token at indices 0, 1 and 2. deserialize loops over decodeElementIndex until DECODE_DONE,
 * storing each value and setting a bit for it, so fields may arrive in any order; serialize writes
 * them in index order. After endStructure the mask must equal 7 or decoding fails.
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
public object GoogleCreateTokenRequestSerializer : GeneratedSerializer<GoogleCreateTokenRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.cyridex.cosmetics.core.network.model.authorization.GoogleCreateTokenRequest"
    ) {
        element<Long>("timestamp")
        element<String>("uuid")
        element<String>("token")
    }

    override fun deserialize(decoder: Decoder): GoogleCreateTokenRequest {
        val decoder = decoder.beginStructure(descriptor)
        var timestamp: Long = 0
        var uuid: String? = null
        var token: String? = null
        // Bits 1, 2 and 4 map to indices 0, 1 and 2; a repeated element overwrites the earlier
        // value.
        var seen = 0
        while (true) {
            val index = decoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    timestamp = decoder.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    uuid = decoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    token = decoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 7) != 7) {
            // Example: timestamp and token only give seen = 5; 5 and 7 is 5, so this throws for
            // the missing uuid.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The !! operators rely on the mask check, which guarantees uuid and token were assigned.
        return GoogleCreateTokenRequest(timestamp, uuid!!, token!!)
    }

    override fun serialize(encoder: Encoder, value: GoogleCreateTokenRequest) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeLongElement(descriptor, 0, value.timestamp)
        encoder.encodeStringElement(descriptor, 1, value.uuid)
        encoder.encodeStringElement(descriptor, 2, value.token)
        encoder.endStructure(descriptor)
    }

    /**
     * Same order and count as the three descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), String.serializer(), String.serializer())
    }
}
