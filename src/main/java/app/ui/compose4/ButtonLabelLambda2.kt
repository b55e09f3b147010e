package app.ui.compose4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.common.ButtonText

/**
 * Content of a Button: the label for [textRes] drawn in [color].
 */
class ButtonLabelLambda2(private val textRes: Int, private val color: Color) {
    /**
     * scope is unused. It only lets this object serve as RowScope button content.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        ButtonText(textRes, color)
    }
}
