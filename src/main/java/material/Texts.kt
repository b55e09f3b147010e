/*
 * Turns a flat, compiled-form call into a material3 Text: text() decodes the default bitmask,
 * packed longs and untyped objects into an Args bundle, then hands it with the caller's composer
 * to a stored composable lambda that calls Text. Anything left to its default falls back to Text's
 * own default.
 */
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The material3 Text for compiled-form callers. Arguments come in Text's order with fontFamily left out;
 * bit i of [defaults] set means Text's parameter i (fontFamily counted) takes its default. Colours and text units are packed longs.
 */
object Texts {
    /**
     * Bundles every decoded argument into one value, so the stored composable lambda takes a
     * single parameter.
     */
    private class Args(
        val text: String, val modifier: Modifier, val color: Color, val fontSize: TextUnit, val fontStyle: FontStyle?,
        val fontWeight: FontWeight?, val letterSpacing: TextUnit, val decoration: TextDecoration?, val align: TextAlign?,
        val lineHeight: TextUnit, val overflow: TextOverflow, val softWrap: Boolean, val maxLines: Int, val minLines: Int,
        val onTextLayout: ((TextLayoutResult) -> Unit)?, val style: TextStyle?,
    )

    /**
     * Passes null in Text's fontFamily slot, turns a missing layout callback into a no-op, and
     * reads LocalTextStyle, inside the composition, only when no style was given.
     */
    private val text: @Composable (Args) -> Unit = { a ->
        Text(
            a.text, a.modifier, a.color, a.fontSize, a.fontStyle, a.fontWeight, null, a.letterSpacing, a.decoration,
            a.align, a.lineHeight, a.overflow, a.softWrap, a.maxLines, a.minLines, a.onTextLayout ?: {},
            a.style ?: LocalTextStyle.current,
        )
    }

    /**
     * The high 32 bits pick the unit and the low 32 bits hold the float: a high word of 1 with the
     * bits of 14f gives 14.sp, 2 gives em, and any other high word gives Unspecified.
     */
    private fun unit(packed: Long): TextUnit = when (packed ushr 32) {
        1L -> Float.fromBits(packed.toInt()).sp
        2L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    /**
     * Every code other than 2 and 3, 1 included, maps to Clip.
     */
    private fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) {
        // True when parameter index is not left to its default. With defaults = 6, bits 1 and 2
        // are set, so modifier and color become Modifier and Color.Unspecified and the rest come
        // from the arguments.
        fun given(index: Int) = defaults and (1 shl index) == 0
        // Index 6, fontFamily, is never checked. An object of the wrong type in an Any? slot
        // becomes null through as? and so takes Text's default.
        val args = Args(
            text,
            if (given(1) && modifier != null) modifier else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) unit(fontSize) else TextUnit.Unspecified,
            if (given(4)) fontStyle as? FontStyle else null,
            if (given(5)) fontWeight as? FontWeight else null,
            if (given(7)) unit(letterSpacing) else TextUnit.Unspecified,
            if (given(8)) decoration as? TextDecoration else null,
            if (given(9)) align as? TextAlign else null,
            if (given(10)) unit(lineHeight) else TextUnit.Unspecified,
            if (given(11)) overflow(overflow) else TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            if (given(15)) onTextLayout as? (TextLayoutResult) -> Unit else null,
            if (given(16)) style else null,
        )
        // Calls the stored text lambda with the bundle and the caller's composer, with 0 as its
        // changed flags.
        x1.cast<Function3<Any?, Composer, Int, Any?>>(this.text)(args, composer, 0)
    }
}
