/*
 * Draws a 6 dp round dot in IndicatorDotColor as the content of an AnimatedVisibility block.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.IndicatorDotColor

/**
 * Padding comes before size, so the Box is 17 dp tall while the clipped, coloured circle stays 6
 * by 6 dp below the gap.
 */
val AnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .padding(top = 11.dp)
            .size(6.dp)
            .clip(CircleShape)
            .background(IndicatorDotColor)
    )
}
