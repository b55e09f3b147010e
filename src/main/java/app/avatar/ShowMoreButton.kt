/*
 * Draws a themed text button whose label is resolved from a TextSource. The button keeps no
 * expanded state, so the caller's onClick decides what gets shown.
 */
package app.avatar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.list.UiHelpers
import app.preview.AppTypography
import app.preview.ColorPalette
import app.text2.TextSource

/** The text button under a cut-off list (the product's ingredients) that shows the rest of it. */
@Composable
fun ShowMoreButton(modifier: Modifier = Modifier, text: TextSource, onClick: () -> Unit) {
    // The padding comes after the caller's modifier, so it applies inside whatever size the caller
    // set.
    TextButton(onClick = onClick, modifier = modifier.padding(horizontal = 8.dp)) {
        // The accent colour is stored raw, and toULong gives the packed form that Color's
        // constructor takes.
        Text(
            UiHelpers.resolveText(text, currentComposer),
            style = AppTypography.labelMedium,
            color = Color(ColorPalette.accent.toULong())
        )
    }
}
