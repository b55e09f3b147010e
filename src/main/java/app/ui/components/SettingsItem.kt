/*
 * Builds one tappable settings row from its arguments, with no state of its own. The row's
 * modifier chain clips to the given shape, fills the background and, when selected, draws an
 * accent outline, before it takes taps and pads its content. Inside, a weighted title pushes the
 * badge dot and the two caller slots to the end, in that order.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography

/**
 * One row of a settings list: its icon, [title], a badge dot when [showBadge], [trailingContent] and [endContent] at
 * the end, on [backgroundColor] in [shape]; a selected row is outlined in the accent colour. A tap calls [onClick].
 */
@Composable
fun SettingsItem(
    title: String,
    showBadge: Boolean,
    leadingIconRes: Int,
    onClick: () -> Unit,
    endContent: @Composable () -> Unit,
    backgroundColor: Color,
    shape: Shape,
    selected: Boolean = false,
    trailingContent: @Composable () -> Unit = {},
) {
    // The accent is a packed colour value turned into a Color; the outline and the badge dot both
    // use it.
    val accent = Color(AppColors.accent.toULong())
    // Clipping before clickable keeps the tap ripple inside the shape, and padding after clickable
    // lets the whole padded row take taps.
    Row(
        Modifier.fillMaxWidth().clip(shape).background(backgroundColor, shape)
            .then(if (selected) Modifier.border(1.dp, accent, shape) else Modifier)
            .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(leadingIconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        // The weighted title takes the free width, so the badge and slots stay at the end.
        Text(title, style = AppTypography.subtitle, modifier = Modifier.weight(1f))
        if (showBadge) Box(Modifier.size(8.dp).background(accent, CircleShape))
        // trailingContent draws before endContent and defaults to nothing.
        trailingContent()
        endContent()
    }
}
