/*
 * Reads primitive values in sequence from encoded input; beginStructure opens a nested structure.
 */
package app.codec

import app.core.ext.StyleSource
import app.serialization3.Serializer

public interface ValueDecoder {
    public fun decodeBoolean(): Boolean

    public fun decodeByte(): Byte

    public fun decodeChar(): Char

    public fun decodeDouble(): Double

    public fun decodeFloat(): Float

    public fun decodeInline(descriptor: StyleSource): ValueDecoder

    public fun decodeInt(): Int

    public fun decodeLong(): Long

    public fun decodeNotNullMark(): Boolean

    public fun decodeShort(): Short

    public fun decodeString(): String

    public fun beginStructure(descriptor: StyleSource): RenderHost

    /**
     * Passes this decoder to the deserializer and casts the result to T unchecked, so a wrong T
     * fails only where the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T> decodeSerializableValue(deserializer: Serializer): T = deserializer.deserialize(this) as T

    public fun decodeElementIndex(descriptor: StyleSource): Int
}
