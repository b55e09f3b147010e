/*
 * androidx.compose.ui.graphics.Color (the value class, its constructor from a packed long and R8-merged static
 * helpers) under the moved name app.graphics.ComposeColor. A packed colour is Color's long (ColorPalette keeps
 * them so); Java sees a returned Color as that long.
 */
package app.graphics

import androidx.compose.ui.graphics.Color

/** The Compose colour of a packed colour long. */
fun ComposeColor(packed: Long): Color = Color(packed.toULong())

/** The colour itself, for callers that wrap a colour they already have. */
fun ComposeColor(color: Color): Color = color

class ComposeColor private constructor() {
    companion object {
        /** The Compose compiler's stability marker of the colour class ($stable): 0, stable. */
        @JvmField
        val stable: Int = 0

        /** The colour with its alpha replaced. */
        @JvmStatic
        @JvmName("withAlpha")
        fun withAlpha(alpha: Float, color: Long): Color = Color(color.toULong()).copy(alpha = alpha)

        @JvmStatic
        fun colorToString(color: Long): String = Color(color.toULong()).toString()

        @JvmStatic
        fun colorEquals(a: Long, b: Long): Boolean = a == b
    }
}
