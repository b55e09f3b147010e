/*
 * Wraps a real TextStyle rather than being one, so other code reaches the style only through
 * style. Where isDefault reports a mask bit, the field becomes Unspecified or null in the
 * constructor, or keeps the base style's value in a. Equality, hash and text are the wrapped
 * style's.
 */
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.dispatch4.CompiledCalls.color
import app.dispatch4.CompiledCalls.isDefault
import app.dispatch4.CompiledCalls.textAlign
import app.dispatch4.CompiledCalls.textUnit

/**
 * Stands for androidx.compose.ui.text.TextStyle (R8 name text.n0_2), made by Java code through R8's
 * reduced constructor and copy; it holds the real TextStyle in [style], which lib-4's Text hands on.
 * Masks are TextStyle's $default masks: bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily,
 * 7 letterSpacing, 15 textAlign, 17 lineHeight.
 */
class n0_2(@JvmField val style: TextStyle) {
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textAlign: Int, lineHeight: Long, mask: Int,
    ) : this(
        TextStyle(
            color = if (isDefault(mask, 0)) Color.Unspecified else color(color),
            fontSize = if (isDefault(mask, 1)) TextUnit.Unspecified else textUnit(fontSize),
            fontWeight = if (isDefault(mask, 2)) null else fontWeight,
            fontFamily = if (isDefault(mask, 5)) null else fontFamily,
            letterSpacing = if (isDefault(mask, 7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textAlign = if (isDefault(mask, 15)) androidx.compose.ui.text.style.TextAlign.Unspecified
                else textAlign(textAlign) ?: androidx.compose.ui.text.style.TextAlign.Unspecified,
            lineHeight = if (isDefault(mask, 17)) TextUnit.Unspecified else textUnit(lineHeight),
        )
    )

    override fun equals(other: Any?) = other is n0_2 && other.style == style
    override fun hashCode() = style.hashCode()
    override fun toString() = style.toString()

    companion object {
        /** TextStyle.copy$default with the arguments R8 kept; the last object is unused. */
        @JvmStatic
        fun a(
            base: n0_2, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
            letterSpacing: Long, lineHeight: Long, @Suppress("UNUSED_PARAMETER") unused: Any?, mask: Int,
        ): n0_2 {
            val s = base.style
            return n0_2(
                s.copy(
                    color = if (isDefault(mask, 0)) s.color else color(color),
                    fontSize = if (isDefault(mask, 1)) s.fontSize else textUnit(fontSize),
                    fontWeight = if (isDefault(mask, 2)) s.fontWeight else fontWeight,
                    fontFamily = if (isDefault(mask, 5)) s.fontFamily else fontFamily,
                    letterSpacing = if (isDefault(mask, 7)) s.letterSpacing else textUnit(letterSpacing),
                    lineHeight = if (isDefault(mask, 17)) s.lineHeight else textUnit(lineHeight),
                )
            )
        }
    }
}
