package app.dispatch4

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.dispatch4.CompiledCalls.color
import app.dispatch4.CompiledCalls.isDefault
import app.dispatch4.CompiledCalls.textAlign
import app.dispatch4.CompiledCalls.textStyle
import app.dispatch4.CompiledCalls.textUnit

/**
 * Stands for androidx.compose.material3.TextKt (R8 name app.dispatch4.r5_2): b is Text in its compiled
 * form, with the arguments R8 kept (fontFamily dropped) and Text's $default mask (bit 0 text ..
 * 16 style); it calls the real Text.
 */
object r5_2 {
    /** Text in source form, for composable callers that name their arguments; the style may be text.n0_2 or TextStyle. */
    @androidx.compose.runtime.Composable
    fun b(text: String, modifier: Modifier = Modifier, style: Any? = null) {
        Text(text, modifier, style = textStyle(style) ?: LocalTextStyle.current)
    }

    /**
     * The changed and changed1 arguments are ignored, whereas the compiled Text reads them to
     * decide whether it may skip. Mask bit 6 (fontFamily) is never read, and fontFamily is always
     * passed as null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val m = default
        val mod = if (isDefault(m, 1) || modifier == null) Modifier else modifier
        val c = if (isDefault(m, 2)) Color.Unspecified else color(color)
        val size = if (isDefault(m, 3)) TextUnit.Unspecified else textUnit(fontSize)
        val fStyle = if (isDefault(m, 4)) null else fontStyle as? FontStyle
        val weight = if (isDefault(m, 5)) null else fontWeight
        val spacing = if (isDefault(m, 7)) TextUnit.Unspecified else textUnit(letterSpacing)
        val decoration = if (isDefault(m, 8)) null else textDecoration
        val align = if (isDefault(m, 9)) null else textAlign(textAlign)
        val height = if (isDefault(m, 10)) TextUnit.Unspecified else textUnit(lineHeight)
        val over = if (isDefault(m, 11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }
        val wrap = if (isDefault(m, 12)) true else softWrap
        val lines = if (isDefault(m, 13)) Int.MAX_VALUE else maxLines
        val minL = if (isDefault(m, 14)) 1 else minLines
        val layout = if (isDefault(m, 15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?
        CompiledCalls.call(composer) {
            val s = (if (isDefault(m, 16)) null else textStyle(style)) ?: LocalTextStyle.current
            if (text is AnnotatedString) {
                Text(text, mod, c, size, fStyle, weight, null, spacing, decoration, align, height, over, wrap, lines, minL,
                    emptyMap(), layout ?: {}, s)
            } else {
                // The real String overload takes only a String. Here, any text that is not an
                // AnnotatedString is turned into a string, and null text becomes an empty string.
                Text(text?.toString() ?: "", mod, c, size, fStyle, weight, null, spacing, decoration, align, height, over, wrap,
                    lines, minL, layout, s)
            }
        }
    }

    /**
     * Text(AnnotatedString, ...) in its compiled form, with the arguments R8 kept and Text's $default mask
     * (bit 0 text .. 17 style); it calls the real Text.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val m = default
        val annotated = text as? AnnotatedString ?: AnnotatedString(text?.toString() ?: "")
        val mod = if (isDefault(m, 1) || modifier == null) Modifier else modifier
        val c = if (isDefault(m, 2)) Color.Unspecified else color(color)
        val size = if (isDefault(m, 3)) TextUnit.Unspecified else textUnit(fontSize)
        val spacing = if (isDefault(m, 7)) TextUnit.Unspecified else textUnit(letterSpacing)
        val align = if (isDefault(m, 9)) null else textAlign(textAlign)
        val height = if (isDefault(m, 10)) TextUnit.Unspecified else textUnit(lineHeight)
        val over = if (isDefault(m, 11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }
        val wrap = if (isDefault(m, 12)) true else softWrap
        val lines = if (isDefault(m, 13)) Int.MAX_VALUE else maxLines
        val minL = if (isDefault(m, 14)) 1 else minLines
        val inline = (if (isDefault(m, 15)) null else inlineContent as Map<String, androidx.compose.foundation.text.InlineTextContent>?) ?: emptyMap()
        val layout = (if (isDefault(m, 16)) null else onTextLayout as ((TextLayoutResult) -> Unit)?) ?: {}
        CompiledCalls.call(composer) {
            val s = (if (isDefault(m, 17)) null else textStyle(style)) ?: LocalTextStyle.current
            // This form takes no arguments for fontStyle, fontWeight, fontFamily and
            // textDecoration, so they are always null here. The real Text(AnnotatedString, ...)
            // has a parameter for each of them.
            Text(annotated, mod, c, size, null, null, null, spacing, null, align, height, over, wrap, lines, minL, inline, layout, s)
        }
    }
}
