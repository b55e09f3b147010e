/*
 * Contract linking a descriptor to decoding, where deserialize reads a value, and encoding, where
 * serialize writes one.
 */
package app.serialization3;

import app.codec.ValueDecoder;
import app.codec.ValueEncoder;
import app.core.ext.StyleSource;

public interface Serializer {
    StyleSource getDescriptor();

    Object deserialize(ValueDecoder decoder);

    void serialize(ValueEncoder encoder, Object value);
}
