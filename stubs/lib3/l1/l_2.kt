// Stands for androidx.compose.foundation.text.BasicTextFieldKt (R8 short name l1.l_2): a is the compiled
// BasicTextField$default for a String value, b for a TextFieldValue; each calls the real BasicTextField with the
// caller's composer. A set mask bit leaves that parameter at its default, bits in the order of the real parameter
// list (value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
// maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox). In the
// String form R8 dropped one of enabled/readOnly; the one it kept is read as readOnly.
package l1

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.dispatch4.CompiledCalls
import x1.cast

/**
 * Both entry points turn the default mask into an Options, where each unset field takes the
 * library's own default, and then call the real BasicTextField inside CompiledCalls.call. The
 * compiled change flags changed and changed1 are accepted but never read.
 */
object l_2 {
    private class Options(
        mask: Int, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?, keyboardOptions: Any?,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?,
        onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?, decorationBox: Any?,
    ) {
        private val given = { bit: Int -> !CompiledCalls.isDefault(mask, bit) }
        val modifier = if (given(2)) modifier as Modifier else Modifier
        val enabled = if (given(3)) enabled else true
        val readOnly = if (given(4)) readOnly else false
        val textStyle = if (given(5)) textStyle as TextStyle else TextStyle.Default
        val keyboardOptions = if (given(6)) keyboardOptions as KeyboardOptions else KeyboardOptions.Default
        val keyboardActions = if (given(7)) keyboardActions as KeyboardActions else KeyboardActions.Default
        val singleLine = if (given(8)) singleLine else false
        val maxLines = if (given(9)) maxLines else if (this.singleLine) 1 else Int.MAX_VALUE
        val minLines = if (given(10)) minLines else 1
        val visualTransformation = if (given(11)) visualTransformation as VisualTransformation else VisualTransformation.None
        val onTextLayout: (TextLayoutResult) -> Unit = if (given(12)) cast(onTextLayout) else { _ -> }
        val interactionSource = if (given(13)) interactionSource as MutableInteractionSource? else null
        val cursorBrush: Brush = if (given(14)) cursorBrush as Brush else SolidColor(Color.Black)
        val decorationBox: @Composable (@Composable () -> Unit) -> Unit =
            if (given(15)) CompiledCalls.content1<@Composable () -> Unit>(decorationBox)!! else { inner -> inner() }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Any?, readOnly: Boolean, textStyle: Any?, keyboardOptions: Any?,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?, onTextLayout: Any?,
        interactionSource: Any?, cursorBrush: Any?, decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val o = Options(mask, modifier, true, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
            visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox)
        CompiledCalls.call(composer) {
            // The library's compiled entry point passes its change flags down so the composable
            // can skip unchanged calls. This call hands none of them on.
            BasicTextField(value, cast<(String) -> Unit>(onValueChange), o.modifier, o.enabled, o.readOnly, o.textStyle,
                o.keyboardOptions, o.keyboardActions, o.singleLine, o.maxLines, o.minLines, o.visualTransformation, o.onTextLayout,
                o.interactionSource, o.cursorBrush, o.decorationBox)
        }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        value: TextFieldValue, onValueChange: Function1<*, *>, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?,
        onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?, decorationBox: Any?, composer: Composer, changed: Int,
        changed1: Int, mask: Int,
    ) {
        val o = Options(mask, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
            visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox)
        CompiledCalls.call(composer) {
            BasicTextField(value, cast<(TextFieldValue) -> Unit>(onValueChange), o.modifier, o.enabled, o.readOnly, o.textStyle,
                o.keyboardOptions, o.keyboardActions, o.singleLine, o.maxLines, o.minLines, o.visualTransformation, o.onTextLayout,
                o.interactionSource, o.cursorBrush, o.decorationBox)
        }
    }
}
