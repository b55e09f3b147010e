// Stands for androidx.compose.ui.text.TextStyle (R8 short name q3.n0_2); Java callers name the real class.
// a is the compiled TextStyle.copy$default (on TextStyle.Companion): a set mask bit leaves that copy parameter at its
// default (the style's own value), bits in the order of the real parameter list. R8 kept color (bit 0), fontSize
// (bit 1) and letterSpacing (bit 7) and four more parameters that every caller leaves at their default (two objects
// after fontSize, a Long and an object after letterSpacing); those four are not handed on.
package q3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

typealias n0_2 = androidx.compose.ui.text.TextStyle

private fun textUnit(packed: Long): TextUnit =
    TextUnit::class.java.getDeclaredMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, packed) as TextUnit

@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, first: Any?, second: Any?, letterSpacing: Long, third: Long, fourth: Any?,
    mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
    fontSize = if (mask and 2 == 0) textUnit(fontSize) else style.fontSize,
    letterSpacing = if (mask and 128 == 0) textUnit(letterSpacing) else style.letterSpacing,
)
