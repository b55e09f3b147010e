/*
 * Writes the single NullValue object as a JSON null and reads it back, and works only with JSON
 * encoders and decoders. Its descriptor is of NULL_KIND and has no elements.
 */
package app.serialization5

import app.codec.ValueDecoder
import app.codec.ValueEncoder
import app.descriptorfactory.buildSerialDescriptorOfKind
import app.descriptors.SerialKind
import app.serialization3.Serializer
import app.storage2.JsonDecodingException
import app.ui4.requireJsonDecoder
import app.ui4.requireJsonEncoder

public object JsonNullSerializer : Serializer<NullValue> {
    override val descriptor = buildSerialDescriptorOfKind("kotlinx.serialization.json.JsonNull", SerialKind.NULL_KIND, emptyArray()) {}

    override fun deserialize(decoder: ValueDecoder): NullValue {
        requireJsonDecoder(decoder)
        // A true result means the next value is not null, so anything but the null literal is
        // rejected.
        if (decoder.decodeNotNullMark()) throw JsonDecodingException("Expected 'null' literal")
        return NullValue
    }

    override fun serialize(encoder: ValueEncoder, value: NullValue) {
        requireJsonEncoder(encoder)
        encoder.encodeNull()
    }
}
