/*
 * Writes single values to an encoded output, and beginStructure returns a StructureEncoder for
 * writing a structure's elements. The two serializable-value methods go through the given
 * Serializer, which calls back into this encoder to write the value.
 */
package app.codec

import a60.f_2
import app.core.ext.StyleSource
import app.serialization3.Serializer

public interface ValueEncoder {
    public fun encodeBoolean(value: Boolean): Unit

    public fun encodeByte(value: Byte): Unit

    public fun encodeChar(value: Char): Unit

    public fun encodeDouble(value: Double): Unit

    public fun encodeFloat(value: Float): Unit

    public fun encodeInline(descriptor: StyleSource): ValueEncoder

    public fun encodeInt(value: Int): Unit

    public fun encodeLong(value: Long): Unit

    public fun encodeNull(): Unit

    public fun encodeShort(value: Short): Unit

    public fun encodeString(value: String): Unit

    public fun encodeEnum(enumDescriptor: StyleSource, index: Int): Unit

    public fun beginStructure(descriptor: StyleSource): StructureEncoder

    /**
     * A nullable descriptor lets the serializer write null itself. Otherwise a null value is
     * written with encodeNull and never reaches the serializer.
     */
    public fun <T : Any> encodeNullableSerializableValue(serializer: Serializer, value: T?): Unit {
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }
        if (value == null) encodeNull() else {
            encodeSerializableValue(serializer, value)
        }
    }

    public fun <T> encodeSerializableValue(serializer: Serializer, value: T): Unit = serializer.serialize(this, value)

    public val serializersModule: f_2
}
