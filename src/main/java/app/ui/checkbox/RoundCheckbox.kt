package app.ui.checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import app.ui.review.CheckmarkContent

/**
 * A round check box: a circle outlined in the accent colour that shows the checkmark while [checked].
 * With a null [onCheckedChange] it only shows the state; else a tap hands on the flipped state.
 */
@Composable
fun RoundCheckbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) {
    val accent = Color(ColorPalette.accent.toULong())
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .border(1.dp, accent, CircleShape)
            .then(if (onCheckedChange != null) Modifier.clickable { onCheckedChange(!checked) } else Modifier),
        contentAlignment = Alignment.Center
    ) {
        AnimatedVisibility(visible = checked, enter = fadeIn(), exit = fadeOut()) {
            CheckmarkContent()
        }
    }
}
