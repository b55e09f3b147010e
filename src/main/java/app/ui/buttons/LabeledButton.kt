/*
 * Wraps a Material3 Button: taps go to onClick, modifier and buttonColors pass straight through,
 * and the button's only content is a Text showing label.
 */
package app.ui.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filled button showing [label]. */
@Composable
fun LabeledButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    Button(onClick = onClick, modifier = modifier, colors = buttonColors) {
        Text(label)
    }
}
