package xd0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Stands for kotlinx.serialization.internal.EnumDescriptor: a c1_2 of kind ENUM whose elements are the enum's value names. */
class x_2(serialName: String, elementsCount: Int) : c1_2(serialName, null, elementsCount) {
    override val kind: SerialKind get() = SerialKind.ENUM

    @OptIn(InternalSerializationApi::class)
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${getElementName(index)}", StructureKind.OBJECT)
}
