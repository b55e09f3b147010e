/*
 * androidx.compose.material3.TextKt's Text in its compiled form under the moved name BasicTextContainer (called
 * as BasicTextContainer(...), or as Text, text or renderText): the same arguments and $default mask as
 * app.dispatch4.r5_2.b, to which it hands on. The colour may come packed (long) or as a Compose Color.
 */
package app.dispatch4

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Gives the four names Text, text, renderText and invoke to one call into r5_2.b, passing every
 * argument as received except the colour.
 */
object BasicTextContainer {
    @JvmStatic
    fun Text(
        text: Any?, modifier: androidx.compose.ui.Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = r5_2.b(
        text, modifier, packed(color), fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )

    @JvmStatic
    fun text(
        text: Any?, modifier: androidx.compose.ui.Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    @JvmStatic
    fun renderText(
        text: Any?, modifier: androidx.compose.ui.Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    operator fun invoke(
        text: Any?, modifier: androidx.compose.ui.Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /**
     * A null colour, or one that is neither a Color nor a number, becomes 0L here instead of being
     * rejected.
     */
    private fun packed(color: Any?): Long = when (color) {
        is Color -> color.value.toLong()
        is Number -> color.toLong()
        else -> 0L
    }
}
