/*
 * Wraps Material 3 Button and passes every argument straight through, with shape and content
 * padding defaulting to ButtonDefaults' values so callers can override only those.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A filled button of the given [shape] and [contentPadding] around [content]. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = ButtonDefaults.shape,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Button parameters not exposed here, such as enabled or colors, stay at Material's defaults.
    Button(onClick = onClick, modifier = modifier, shape = shape, contentPadding = contentPadding, content = content)
}
