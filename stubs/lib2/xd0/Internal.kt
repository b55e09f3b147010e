@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

// kotlinx.serialization.internal classes under their own names in xd0: the library's own objects and classes.
package xd0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization.internal.GeneratedSerializer: the real interface. */
typealias GeneratedSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>

/** kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (internal to the library): the real class. */
internal typealias PluginGeneratedSerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** kotlinx.serialization.internal.BooleanSerializer: the library's object. */
val BooleanSerializer: KSerializer<Boolean> = Boolean.serializer()

/** kotlinx.serialization.internal.DoubleSerializer: the library's object. */
val DoubleSerializer: KSerializer<Double> = Double.serializer()

/** kotlinx.serialization.internal.IntSerializer: the library's object. */
val IntSerializer: KSerializer<Int> = Int.serializer()

/** kotlinx.serialization.internal.StringSerializer: the library's object. */
val StringSerializer: KSerializer<String> = String.serializer()
