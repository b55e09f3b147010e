/*
 * Adapts a horizontal alignment into a cross-axis alignment; equality, hashing and text depend
 * only on the wrapped alignment.
 */
package layout

import d4.k_2
import j2.a

class HorizontalCrossAxisAlignment(horizontal: j2.g_2) : a.a_2() {
    val horizontal: j2.c_2 = horizontal

    /**
     * Passes 0 as the first argument to horizontal.a, followed by the full size and the direction.
     */
    override fun p(size: Int, layoutDirection: k_2): Int = horizontal.a(0, size, layoutDirection)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalCrossAxisAlignment) return false
        if (horizontal != other.horizontal) return false
        return true
    }

    override fun hashCode() = horizontal.hashCode()
    override fun toString() = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
}
