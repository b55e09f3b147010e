package shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** The app's indeterminate loading spinner, in the primary colour, with the given stroke width. */
@Composable
fun LoadingIndicator(strokeWidth: Dp, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = AppColors.Primary, strokeWidth = strokeWidth)
}

/**
 * Grey bars standing for [lines] lines of text while it loads; the last bar is [lastLineFraction] of the
 * width, as a paragraph's last line is shorter.
 */
@Composable
fun TextPlaceholder(lines: Int, lastLineFraction: Float) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        for (line in 0 until lines) {
            Box(
                Modifier
                    .fillMaxWidth(if (line == lines - 1) lastLineFraction else 1f)
                    .height(14.dp)
                    .background(AppColors.Primary.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
            )
        }
    }
}
