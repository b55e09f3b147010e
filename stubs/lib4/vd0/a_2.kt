package vd0

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The element list of a class descriptor being built (R8 name vd0.a_2, after
 * kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, whose fields the app's descriptor
 * reads): a is the serial name, b the class annotations, c the element names, e their descriptors,
 * f their annotations and g whether each is optional.
 */
class a_2(@JvmField val a: String) {
    @JvmField var b: List<Annotation> = emptyList()
    @JvmField val c: MutableList<String> = ArrayList()
    @JvmField val d: MutableSet<String> = HashSet()
    @JvmField val e: MutableList<SerialDescriptor> = ArrayList()
    @JvmField val f: MutableList<List<Annotation>> = ArrayList()
    @JvmField val g: MutableList<Boolean> = ArrayList()

    /** element: adds one element; a name may be used once. */
    fun element(elementName: String, descriptor: SerialDescriptor, annotations: List<Annotation> = emptyList(), isOptional: Boolean = false) {
        require(d.add(elementName)) { "Element with name '$elementName' is already registered in $a" }
        c.add(elementName)
        e.add(descriptor)
        f.add(annotations)
        g.add(isOptional)
    }

    companion object {
        /** element$default: an element with no annotations that is not optional. */
        @JvmStatic
        fun a(builder: a_2, elementName: String, descriptor: SerialDescriptor) = builder.element(elementName, descriptor)
    }
}
