@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dispatch4

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.dispatch4.CompiledCalls.color
import app.dispatch4.CompiledCalls.isDefault

/**
 * Stands for androidx.compose.material3.OutlinedTextFieldDefaults (R8 name app.dispatch4.h5_2): a is the
 * defaults object (its a(...) is Container), c is colors$default with the colors R8 kept
 * (mask bits 0, 1, 4, 5, 7, 8, 11, 12, 13, 14), handing on to the real colors.
 */
object h5_2 {
    /** The defaults object as compiled code holds it (OutlinedTextFieldDefaults.INSTANCE). */
    @JvmField val a: h5_2 = this

    /** OutlinedTextFieldDefaults.Container in its compiled form (border thicknesses at their defaults); it calls the real one. */
    fun a(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, modifier: Modifier, colors: TextFieldColors,
          shape: Shape, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        CompiledCalls.call(composer) {
            OutlinedTextFieldDefaults.Container(enabled, isError, interactionSource, modifier, colors, shape)
        }
    }

    @JvmStatic
    fun c(focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long, errorContainer: Long,
          cursor: Long, focusedBorder: Long, unfocusedBorder: Long, disabledBorder: Long, errorBorder: Long,
          composer: Composer, default: Int): TextFieldColors {
        fun pick(bit: Int, value: Long) = if (isDefault(default, bit)) Color.Unspecified else color(value)
        var result: TextFieldColors? = null
        CompiledCalls.call(composer) {
            result = OutlinedTextFieldDefaults.colors(
                focusedTextColor = pick(0, focusedText),
                unfocusedTextColor = pick(1, unfocusedText),
                focusedContainerColor = pick(4, focusedContainer),
                unfocusedContainerColor = pick(5, unfocusedContainer),
                errorContainerColor = pick(7, errorContainer),
                cursorColor = pick(8, cursor),
                focusedBorderColor = pick(11, focusedBorder),
                unfocusedBorderColor = pick(12, unfocusedBorder),
                disabledBorderColor = pick(13, disabledBorder),
                errorBorderColor = pick(14, errorBorder),
            )
        }
        return result!!
    }
}
