/*
 * Checks whether a text field state's text equals the text its latest layout was computed from.
 * Modes 0 and 1 return false for a null state and otherwise delegate to mode 2; other modes
 * require a non-null state.
 */
package app.editor.commands

import app.util4.ArityFunction
import text.TextLayoutResult2

class ScrollStateCheck(val scrollState: TextFieldState?, val mode: Int) : ArityFunction(0), () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val parent = scrollState
                return if (parent != null) ScrollStateCheck(parent, 2).invoke() as Boolean else false
            }

            1 -> {
                val parent = scrollState
                return if (parent != null) ScrollStateCheck(parent, 2).invoke() as Boolean else false
            }

            else -> {
                val parent = scrollState!!
                // A null layout result makes the right side null, so the comparison is false.
                return parent.text == (parent.layoutResultState.value as TextLayoutResult2?)?.layoutInput?.text
            }
        }
    }
}
