package app.community6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Colour helpers shared by several screens (R8 merged them with unrelated composables): a packed ARGB literal as
 * a Compose colour, and a Compose colour as an ARGB int for Android text spans.
 */
object UiUtils {
    /** The Compose colour of an ARGB literal such as 0xFFE0E0E0. Java sees the packed colour as a long. */
    @JvmStatic
    @JvmName("shiftColor")
    fun shiftColor(argb: Long): Color = Color(argb)

    @JvmStatic
    fun colorToArgb(color: Color): Int = color.toArgb()
}
