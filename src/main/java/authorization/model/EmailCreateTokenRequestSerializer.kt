/*
 * Encodes and decodes EmailCreateTokenRequest as a four-element structure by hand. serialize
 * writes timestamp, uuid, verify_code and email at indices 0 to 3; deserialize accepts them in any
 * order, sets one bit per element in a mask, and throws unless all four bits are set. Indices,
 * descriptor entries and childSerializers share one order and must be edited together.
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
public object EmailCreateTokenRequestSerializer : GeneratedSerializer<EmailCreateTokenRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.cyridex.cosmetics.core.network.model.authorization.EmailCreateTokenRequest"
    ) {
        element<Long>("timestamp")
        element<String>("uuid")
        // The serial name differs from the property verifyCode, so formats such as JSON see
        // verify_code.
        element<String>("verify_code")
        element<String>("email")
    }

    override fun deserialize(decoder: Decoder): EmailCreateTokenRequest {
        val decoder = decoder.beginStructure(descriptor)
        var timestamp: Long = 0
        var uuid: String? = null
        var verifyCode: String? = null
        var email: String? = null
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3, so 15 means every element was read; a
        // repeated element keeps its last value.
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
                    verifyCode = decoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    email = decoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 15) != 15) {
            // Example: a body without email leaves seen = 7; 7 and 15 is 7, not 15, so this throws
            // instead of building an object with a null email.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // The !! operators cannot fail after the mask check, since each set bit proves its
        // variable was assigned.
        return EmailCreateTokenRequest(timestamp, uuid!!, verifyCode!!, email!!)
    }

    override fun serialize(encoder: Encoder, value: EmailCreateTokenRequest) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeLongElement(descriptor, 0, value.timestamp)
        encoder.encodeStringElement(descriptor, 1, value.uuid)
        encoder.encodeStringElement(descriptor, 2, value.verifyCode)
        encoder.encodeStringElement(descriptor, 3, value.email)
        encoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), String.serializer(), String.serializer(), String.serializer())
    }
}
