// R8 short names of androidx.compose.ui.text types, each standing for the real one named here. Extension members
// give the real objects their R8-named members (each hands on to the real one); value classes (Color, TextUnit,
// TextRange) travel as their packed Long, as compiled code passes them.
package q3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** androidx.compose.ui.text.AnnotatedString */
typealias f_2 = AnnotatedString
/** androidx.compose.ui.text.AnnotatedString.Builder */
typealias c_2 = AnnotatedString.Builder
/** androidx.compose.ui.text.SpanStyle */
typealias g0_2 = SpanStyle
/** androidx.compose.ui.text.TextLinkStyles */
typealias l0_2 = TextLinkStyles
/** androidx.compose.ui.text.LinkAnnotation.Clickable */
typealias n_2 = LinkAnnotation.Clickable
/** androidx.compose.ui.text.LinkInteractionListener */
typealias q_2 = LinkInteractionListener

fun AnnotatedString.Builder.c(text: String) = append(text)
fun AnnotatedString.Builder.c(text: AnnotatedString) = append(text)
fun AnnotatedString.Builder.g(style: SpanStyle): Int = pushStyle(style)
fun AnnotatedString.Builder.f(link: LinkAnnotation): Int = pushLink(link)
fun AnnotatedString.Builder.e(index: Int) = pop(index)
fun AnnotatedString.Builder.h(): AnnotatedString = toAnnotatedString()

/** TextStyle.spanStyle */
val TextStyle.a: SpanStyle get() = toSpanStyle()
val SpanStyle.b: TextUnit get() = fontSize
val SpanStyle.c: FontWeight? get() = fontWeight
val SpanStyle.f: FontFamily? get() = fontFamily
val SpanStyle.h: TextUnit get() = letterSpacing

private fun color(v: Any?): Color = when (v) { is Color -> v; is Long -> Color(v.toULong()); else -> Color.Unspecified }
private fun textUnit(v: Any?): TextUnit = when (v) {
    is TextUnit -> v
    is Long -> when (v and 0xFF00000000L) {
        0x100000000L -> TextUnit(Float.fromBits(v.toInt()), TextUnitType.Sp)
        0x200000000L -> TextUnit(Float.fromBits(v.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
    else -> TextUnit.Unspecified
}

/**
 * The compiled default-argument SpanStyle constructor: a set mask bit i leaves argument i at its default. Only the
 * arguments that callers give are read (color, fontSize, fontWeight, fontFamily, letterSpacing, background).
 */
@Suppress("UNUSED_PARAMETER")
fun g0_2(color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
         fontFeatureSettings: String?, letterSpacing: Any?, baselineShift: Any?, geometricTransform: Any?, localeList: Any?,
         background: Any?, textDecoration: Any?, shadow: Any?, mask: Int): SpanStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return SpanStyle(
        color = if (given(0)) color(color) else Color.Unspecified,
        fontSize = if (given(1)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontFamily = if (given(5)) fontFamily else null,
        fontFeatureSettings = if (given(6)) fontFeatureSettings else null,
        letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        background = if (given(11)) color(background) else Color.Unspecified,
    )
}

/** androidx.compose.ui.text.TextRange, from its packed Long (start in the high word, end in the low word). */
object m0_2 {
    @JvmStatic fun e(range: Long): Int = (range shr 32).toInt()
    @JvmStatic fun d(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
    /** reversed: start after end */
    @JvmStatic fun f(range: Long): Boolean = e(range) > d(range)
    @JvmStatic fun a(a: Long, b: Long): Boolean = a == b
}
