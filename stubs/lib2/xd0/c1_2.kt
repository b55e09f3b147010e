package xd0

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * Stands for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (internal to the library, so written
 * here): the descriptor of a class whose serializer the app writes; b(name, optional) = addElement. Element
 * descriptors come from the serializer's child serializers.
 */
open class c1_2(
    final override val serialName: String,
    private val generatedSerializer: c0_2<*>?,
    final override val elementsCount: Int,
) : SerialDescriptor {
    private var added = -1
    private val names = arrayOfNulls<String>(elementsCount)
    private val optional = BooleanArray(elementsCount)
    private val indices by lazy { names.withIndex().associate { it.value to it.index } }
    private val children by lazy { generatedSerializer?.e()?.map { it.a() } ?: emptyList() }

    override val kind: SerialKind get() = StructureKind.CLASS

    fun b(name: String, isOptional: Boolean) {
        names[++added] = name
        optional[added] = isOptional
    }

    override fun getElementName(index: Int): String = names[index]!!

    override fun getElementIndex(name: String): Int = indices[name] ?: CompositeDecoder.UNKNOWN_NAME

    /**
     * This is always empty here, while the library's descriptor returns the annotations given for
     * that element.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = children[index]

    override fun isElementOptional(index: Int): Boolean = optional[index]

    /**
     * Element descriptors are not compared here, while the library's equals compares them.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is c1_2 && other.serialName == serialName && other.kind == kind &&
            names.contentEquals(other.names)

    override fun hashCode(): Int = 31 * serialName.hashCode() + names.contentHashCode()

    override fun toString(): String =
        names.withIndex().joinToString(", ", "$serialName(", ")") { (i, n) -> "$n: " + (children.getOrNull(i)?.serialName ?: "?") }
}
