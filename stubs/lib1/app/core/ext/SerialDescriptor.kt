package app.core.ext

/** kotlinx.serialization.descriptors.SerialDescriptor under its own name (app.core.ext.SerialDescriptor): the real interface. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
