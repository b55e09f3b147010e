/*
 * Serializes EmailVerifyCodeRequest as a two-element structure, timestamp at index 0 and email at
 * index 1. deserialize reads elements in any order the decoder gives, tracks them in a bit mask
 * and throws if either is absent; serialize writes them in index order. The descriptor, both
 * methods and childSerializers rely on the same indices.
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
public object EmailVerifyCodeRequestSerializer : GeneratedSerializer<EmailVerifyCodeRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.cyridex.cosmetics.core.network.model.authorization.EmailVerifyCodeRequest"
    ) {
        element<Long>("timestamp")
        element<String>("email")
    }

    override fun deserialize(decoder: Decoder): EmailVerifyCodeRequest {
        val decoder = decoder.beginStructure(descriptor)
        var timestamp: Long = 0
        var email: String? = null
        // Bit 1 records timestamp and bit 2 records email; duplicates overwrite and keep the last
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
                    email = decoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 3) != 3) {
            // Example: only email present gives seen = 2, and 2 and 3 is 2, so decoding fails
            // rather than returning timestamp 0.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // email!! holds because bit 2 is set only right after email is assigned.
        return EmailVerifyCodeRequest(timestamp, email!!)
    }

    override fun serialize(encoder: Encoder, value: EmailVerifyCodeRequest) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeLongElement(descriptor, 0, value.timestamp)
        encoder.encodeStringElement(descriptor, 1, value.email)
        encoder.endStructure(descriptor)
    }

    /**
     * Must list element serializers in descriptor order: Long then String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), String.serializer())
    }
}
