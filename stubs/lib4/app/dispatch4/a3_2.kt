package app.dispatch4

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.dispatch4.CompiledCalls.color
import app.dispatch4.CompiledCalls.isDefault

/**
 * Stands for androidx.compose.material3.TextFieldDefaults (R8 name app.dispatch4.a3_2): a is the real
 * object, c is colors$default with the colors R8 kept (focusedText, focusedContainer, unfocusedContainer,
 * errorContainer, cursor, focusedIndicator, unfocusedIndicator, errorIndicator; mask bits 0, 4, 5, 7, 8,
 * 11, 12, 14), handing on to the real colors.
 */
object a3_2 {
    @JvmField val a: TextFieldDefaults = TextFieldDefaults

    @JvmStatic
    fun c(focusedText: Long, focusedContainer: Long, unfocusedContainer: Long, errorContainer: Long, cursor: Long,
          focusedIndicator: Long, unfocusedIndicator: Long, errorIndicator: Long, composer: Composer, default: Int): TextFieldColors {
        fun pick(bit: Int, value: Long) = if (isDefault(default, bit)) Color.Unspecified else color(value)
        var result: TextFieldColors? = null
        CompiledCalls.call(composer) {
            result = TextFieldDefaults.colors(
                focusedTextColor = pick(0, focusedText),
                focusedContainerColor = pick(4, focusedContainer),
                unfocusedContainerColor = pick(5, unfocusedContainer),
                errorContainerColor = pick(7, errorContainer),
                cursorColor = pick(8, cursor),
                focusedIndicatorColor = pick(11, focusedIndicator),
                unfocusedIndicatorColor = pick(12, unfocusedIndicator),
                errorIndicatorColor = pick(14, errorIndicator),
            )
        }
        return result!!
    }
}
