package vd0

import kotlinx.serialization.descriptors.SerialDescriptor

/** Stands for kotlinx.serialization.descriptors.SerialDescriptor (R8 name vd0.g_2): the real type, with its called members under their R8 names. */
typealias g_2 = SerialDescriptor

/** serialName */
fun SerialDescriptor.g(): String = serialName

/** isNullable */
fun SerialDescriptor.h(): Boolean = isNullable

/** getElementName */
fun SerialDescriptor.k(index: Int): String = getElementName(index)

/** getElementDescriptor */
fun SerialDescriptor.m(index: Int): SerialDescriptor = getElementDescriptor(index)

/** isElementOptional */
fun SerialDescriptor.n(index: Int): Boolean = isElementOptional(index)
