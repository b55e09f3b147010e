/*
 * Declares the element-by-element writing side of an encoder. Each method writes one value at the
 * given element index of the structure that its descriptor describes, and endStructure closes that
 * structure. ValueEncoder.beginStructure returns this type, so calls go begin, then the elements
 * in turn, then endStructure. shouldEncodeElement defaults to true, so an implementation writes
 * every element unless it overrides that method.
 */
package app.codec

import app.core.ext.StyleSource
import app.codec.elements.ElementContainer
import app.serialization3.Serializer

public interface StructureEncoder {
    public fun encodeBooleanElement(descriptor: StyleSource, index: Int, value: Boolean): Unit

    public fun encodeByteElement(descriptor: ElementContainer, index: Int, value: Byte): Unit

    public fun encodeCharElement(descriptor: ElementContainer, index: Int, value: Char): Unit

    public fun encodeDoubleElement(descriptor: StyleSource, index: Int, value: Double): Unit

    public fun encodeFloatElement(descriptor: StyleSource, index: Int, value: Float): Unit

    /**
     * Returns a ValueEncoder that writes the inline value at index.
     */
    public fun encodeInlineElement(descriptor: ElementContainer, index: Int): ValueEncoder

    /**
     * Takes index and value before the descriptor, unlike the other element methods.
     */
    public fun encodeIntElement(index: Int, value: Int, descriptor: StyleSource): Unit

    public fun encodeLongElement(descriptor: StyleSource, index: Int, value: Long): Unit

    public fun <T : Any> encodeNullableSerializableElement(
        descriptor: StyleSource,
        index: Int,
        serializer: Serializer,
        value: T?
    ): Unit

    public fun <T> encodeSerializableElement(
        descriptor: StyleSource,
        index: Int,
        serializer: Serializer,
        value: T
    ): Unit

    public fun encodeShortElement(descriptor: ElementContainer, index: Int, value: Short): Unit

    public fun encodeStringElement(descriptor: StyleSource, index: Int, value: String): Unit

    public fun endStructure(descriptor: StyleSource): Unit

    public fun shouldEncodeElement(descriptor: StyleSource): Boolean = true
}
