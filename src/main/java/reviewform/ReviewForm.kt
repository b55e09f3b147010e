package reviewform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.input.ReviewInput

/**
 * The review form's text field: [app.ui.input.ReviewInput] with [count] characters still allowed, read-only
 * unless [enabled]; [onTextChange] gets the new text.
 */
@Composable
fun ReviewTextField(
    modifier: Modifier = Modifier,
    text: String,
    count: Int,
    enabled: Boolean,
    onTextChange: (Any) -> Unit,
) {
    ReviewInput(text, count, !enabled, modifier, null, null, onTextChange)
}
