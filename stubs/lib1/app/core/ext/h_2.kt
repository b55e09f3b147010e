// Stands for kotlinx.serialization.descriptors.SerialDescriptorImpl (R8 name app.core.ext.h_2): hands every
// member on to a real SerialDescriptorImpl made from the same arguments.
package app.core.ext

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class h_2(
    serialName: String,
    kind: SerialKind,
    elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder,
) : SerialDescriptor by real(serialName, kind, elementsCount, typeParameters, builder) {
    private companion object {
        /**
         * The real SerialDescriptorImpl is built through reflection, so a missing class or
         * constructor fails only when an h_2 is constructed.
         */
        fun real(name: String, kind: SerialKind, count: Int, typeParameters: List<SerialDescriptor>, builder: ClassSerialDescriptorBuilder) =
            Class.forName("kotlinx.serialization.descriptors.SerialDescriptorImpl")
                .getConstructor(String::class.java, SerialKind::class.java, Int::class.javaPrimitiveType, List::class.java, ClassSerialDescriptorBuilder::class.java)
                .newInstance(name, kind, count, typeParameters, builder) as SerialDescriptor
    }
}
