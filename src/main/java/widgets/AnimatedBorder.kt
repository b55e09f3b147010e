package widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The thin border line shown while content fades in (compose.FadeInTransition): a horizontal line of
 * [thickness] in [color], a packed Compose colour as app.preview.ColorPalette holds it.
 */
@Composable
fun AnimatedBorder(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Long) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = Color(color.toULong()))
}
