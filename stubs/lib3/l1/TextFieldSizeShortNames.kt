// R8 short names from androidx.compose.foundation.text's textFieldMinSize: r1_2 stands for the library's private
// TextFieldSize (the inputs the minimum size was computed from, a = layoutDirection, b = density, c = font family
// resolver, d = resolved style, e = typeface, and f = the minimum size as a packed IntSize), which compiled code
// fills and compares itself; h1_2.b is computeSizeForDefaultText (internal in the library; reached with the
// visibility check suppressed), the size of the default text in one line.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package l1

import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

class r1_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}

object h1_2 {
    @JvmStatic
    fun b(style: TextStyle, density: Density, resolver: FontFamily.Resolver): Long =
        computeSizeForDefaultText(style, density, resolver).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }
}
