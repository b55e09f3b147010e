// kotlinx.serialization internals under their R8 names in xd0, each written over the library's public API:
// h1_2.a = the built-in serializers by class (the library keeps its map private), g1_2 = a primitive serial
// descriptor (g1_2(name, kind) hands on to PrimitiveSerialDescriptor), p1_2 = TripleSerializer (a/b/c = the
// element serializers; the work is handed on to the library's TripleSerializer), j_2 = the serializer cache's
// entry holding one computed serializer.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package xd0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass
import kotlin.time.Duration

object h1_2 {
    /** The library's built-in serializers by class, each as a td0.a_2. */
    @JvmField
    val a: Map<KClass<*>, td0.a_2<*>> = mapOf<KClass<*>, KSerializer<*>>(
        String::class to String.serializer(), Char::class to Char.serializer(), CharArray::class to CharArraySerializer(),
        Double::class to Double.serializer(), DoubleArray::class to DoubleArraySerializer(),
        Float::class to Float.serializer(), FloatArray::class to FloatArraySerializer(),
        Long::class to Long.serializer(), LongArray::class to LongArraySerializer(),
        Int::class to Int.serializer(), IntArray::class to IntArraySerializer(),
        Short::class to Short.serializer(), ShortArray::class to ShortArraySerializer(),
        Byte::class to Byte.serializer(), ByteArray::class to ByteArraySerializer(),
        Boolean::class to Boolean.serializer(), BooleanArray::class to BooleanArraySerializer(),
        Unit::class to Unit.serializer(), Duration::class to Duration.serializer(),
    ).mapValues { td0.a_2.of(it.value) }
}

typealias g1_2 = SerialDescriptor

/** A primitive serial descriptor of the given name and kind. */
fun g1_2(serialName: String, kind: PrimitiveKind): g1_2 = PrimitiveSerialDescriptor(serialName, kind)

class p1_2(@JvmField val a: td0.a_2<Any?>, @JvmField val b: td0.a_2<Any?>, @JvmField val c: td0.a_2<Any?>) : td0.a_2<Triple<Any?, Any?, Any?>> {
    private val real = TripleSerializer(a.k(), b.k(), c.k())

    override fun a(): SerialDescriptor = real.descriptor

    override fun c(decoder: Decoder): Triple<Any?, Any?, Any?> = real.deserialize(decoder)

    override fun d(encoder: Encoder, value: Triple<Any?, Any?, Any?>) = real.serialize(encoder, value)
}

/** The serializer cache's entry: the serializer computed for one class (null when it has none). */
class j_2(@JvmField val a: td0.a_2<*>?)
