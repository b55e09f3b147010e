// R8 names of kotlinx.serialization.encoding types, kept as the real types, with their R8-named members as
// extensions that hand on to the real members.
package app.codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** Stands for kotlinx.serialization.encoding.CompositeEncoder (R8 name app.codec.b_2). */
typealias b_2 = CompositeEncoder

/** Stands for kotlinx.serialization.encoding.Decoder (R8 name app.codec.c_2). */
typealias c_2 = Decoder

/** Stands for kotlinx.serialization.encoding.Encoder (R8 name app.codec.d_2). */
typealias d_2 = Encoder

/** kotlinx.serialization.encoding.Decoder under its own name (app.codec.Decoder). */
typealias Decoder = kotlinx.serialization.encoding.Decoder

/** kotlinx.serialization.encoding.Encoder under its own name (app.codec.Encoder). */
typealias Encoder = kotlinx.serialization.encoding.Encoder

/** Decoder.beginStructure. */
fun Decoder.d(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

/** Encoder.beginStructure. */
fun Encoder.d(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

// CompositeDecoder members.
fun CompositeDecoder.r(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)
fun CompositeDecoder.y(descriptor: SerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)
fun CompositeDecoder.l(descriptor: SerialDescriptor, index: Int): Float = decodeFloatElement(descriptor, index)
fun CompositeDecoder.B(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)
fun CompositeDecoder.t(descriptor: SerialDescriptor, index: Int): Boolean = decodeBooleanElement(descriptor, index)
fun <T> CompositeDecoder.x(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previous: T?): T =
    decodeSerializableElement(descriptor, index, deserializer, previous)
fun <T : Any> CompositeDecoder.v(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previous: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer, previous)
fun CompositeDecoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)

// CompositeEncoder members.
fun CompositeEncoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)
fun CompositeEncoder.h(index: Int, value: Int, descriptor: SerialDescriptor) = encodeIntElement(descriptor, index, value)
fun CompositeEncoder.v(descriptor: SerialDescriptor, index: Int, value: Float) = encodeFloatElement(descriptor, index, value)
fun CompositeEncoder.m(descriptor: SerialDescriptor, index: Int, value: String) = encodeStringElement(descriptor, index, value)
fun CompositeEncoder.y(descriptor: SerialDescriptor, index: Int, value: Boolean) = encodeBooleanElement(descriptor, index, value)
fun <T> CompositeEncoder.e(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
    encodeSerializableElement(descriptor, index, serializer, value)
fun <T : Any> CompositeEncoder.u(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
    encodeNullableSerializableElement(descriptor, index, serializer, value)

// The same members for the app's R8-named serializers (td0.a_2), handed on as real KSerializers.
fun <T> CompositeDecoder.x(descriptor: SerialDescriptor, index: Int, deserializer: td0.a_2<T>, previous: T?): T =
    decodeSerializableElement(descriptor, index, deserializer.k(), previous)
fun <T : Any> CompositeDecoder.v(descriptor: SerialDescriptor, index: Int, deserializer: td0.a_2<T>, previous: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer.k(), previous)
fun <T> CompositeEncoder.e(descriptor: SerialDescriptor, index: Int, serializer: td0.a_2<T>, value: T) =
    encodeSerializableElement(descriptor, index, serializer.k(), value)
fun <T : Any> CompositeEncoder.u(descriptor: SerialDescriptor, index: Int, serializer: td0.a_2<T>, value: T?) =
    encodeNullableSerializableElement(descriptor, index, serializer.k(), value)

/**
 * shouldEncodeElementDefault, called without an element index: the formats answer it from their settings
 * (Json's encodeDefaults), the same for every element, so element 0 is asked.
 */
fun CompositeEncoder.C(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)
