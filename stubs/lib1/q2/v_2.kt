// Stands for androidx.compose.ui.graphics.Color (R8 name q2.v_2). Compiled code carries colours as packed
// longs (the Color value); this is the boxed form, with the Color members compiled code calls, each handing
// on to the real Color.
package q2

import androidx.compose.ui.graphics.Color

class v_2(@JvmField val a: Long) {
    /** The real Color. */
    fun toColor(): Color = Color(a.toULong())

    override fun equals(other: Any?) = other is v_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = toColor().toString()

    companion object {
        /** Color.Transparent, packed. */
        @JvmField
        val f: Long = Color.Transparent.value.toLong()

        /** Color.copy(alpha = alpha) of a packed colour, packed. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
