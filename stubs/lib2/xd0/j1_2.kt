// Stands for kotlinx.serialization.internal.SerialDescriptorForNullable (internal to the library; the descriptor
// the library wraps around a nullable serializer's): the real class; a = the wrapped original descriptor.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package xd0

import kotlinx.serialization.descriptors.SerialDescriptor

typealias j1_2 = kotlinx.serialization.internal.SerialDescriptorForNullable

val kotlinx.serialization.internal.SerialDescriptorForNullable.a: SerialDescriptor get() = original
