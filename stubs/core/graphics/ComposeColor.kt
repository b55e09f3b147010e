// Stands for androidx.compose.ui.graphics.Color (the value class and its R8-merged static helpers) under the name
// the app's colour holders use. A colour is Color's packed long (ColorPalette keeps them so); each helper hands
// on to the real Color.
package graphics

import androidx.compose.ui.graphics.Color

class ComposeColor(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is ComposeColor && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = describe(value)

    companion object {
        /** Color.Unspecified. */
        @JvmField val UNSET: Long = Color.Unspecified.value.toLong()

        /** Color's stability mask as compiled code reads it (stable). */
        @JvmField val stable: Int = 0

        @JvmStatic fun real(color: Long): Color = Color(color.toULong())
        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun describe(color: Long): String = real(color).toString()
        @JvmStatic fun asString(color: Long): String = describe(color)
        @JvmStatic fun alphaOf(color: Long): Float = real(color).alpha
        @JvmStatic fun copyWithAlpha(alpha: Float, color: Long): Long = real(color).copy(alpha = alpha).value.toLong()
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = copyWithAlpha(alpha, color)
    }
}
