/*
 * Reads and writes JsonLiteral values, and works only with JSON encoders and decoders. Decoding
 * takes whatever element the JSON decoder yields and rejects anything that is not a literal.
 * Encoding picks an encoder call that fits the literal: first the string flag, then an inline
 * descriptor, then number and boolean parses, and plain string output as the fallback.
 */
package app.serialization5

import app.codec.ValueDecoder
import app.codec.ValueEncoder
import app.descriptorfactory.descriptorOf
import app.jsonerrors.decodingException
import app.primitives.HttpCallExecutor
import app.primitives.Repository
import app.serialization3.Serializer
import app.ui4.requireJsonDecoder
import app.ui4.requireJsonEncoder

internal object JsonLiteralSerializer : Serializer<JsonLiteral> {
    override val descriptor: Repository = descriptorOf("kotlinx.serialization.json.JsonLiteral")

    override fun deserialize(decoder: ValueDecoder): JsonLiteral {
        val element = requireJsonDecoder(decoder).decodeElement()
        // Any other element kind fails here, with its class and text in the error.
        if (element !is JsonLiteral) throw decodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${element::class}", element.toString())
        return element
    }

    override fun serialize(encoder: ValueEncoder, value: JsonLiteral) {
        requireJsonEncoder(encoder)
        if (value.isString) {
            encoder.encodeString(value.content)
            return
        }

        val inlineDescriptor = value.inlineDescriptor
        // A non-string literal that carries a descriptor is written inline as its raw text,
        // skipping the parsing below.
        if (inlineDescriptor != null) {
            encoder.encodeInline(inlineDescriptor).encodeString(value.content)
            return
        }

        // Order matters: "42" goes out as a Long. "18446744073709551615" overflows Long but parses
        // as ULong, so it is written as -1 through the HttpCallExecutor inline descriptor. "1e3"
        // becomes the Double 1000.0, and "true" becomes a Boolean.
        value.content.apply {
            toLongOrNull()?.let {
                encoder.encodeLong(it)
                return
            }
            toULongOrNull()?.let {
                encoder.encodeInline(HttpCallExecutor.descriptor).encodeLong(it.toLong())
                return
            }
            toDoubleOrNull()?.let {
                encoder.encodeDouble(it)
                return
            }
            value.content.toBooleanStrictOrNull()?.let {
                encoder.encodeBoolean(it)
                return
            }
        }

        // Text that fits none of the parses, such as "TRUE", which the strict boolean parse
        // rejects, is written as a string.
        encoder.encodeString(value.content)
    }
}
