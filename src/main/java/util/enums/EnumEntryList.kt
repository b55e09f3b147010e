/*
 * Exposes an array of enum entries as a read-only list, whose lookups use each element's ordinal
 * as its index.
 */
package util.enums

import java.io.Serializable
import kotlin.collections.AbstractList

private class EnumEntryList(val entries: Array<Enum<*>>) : AbstractList<Enum<*>>(), ValueList, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): Enum<*> {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Assumes entries sit at their ordinal index; an element from another enum, or one whose
     * ordinal is out of range, gives false.
     */
    override fun contains(element: Enum<*>): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) == element
    }

    override fun indexOf(element: Enum<*>): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: Enum<*>): Int = indexOf(element)
}
