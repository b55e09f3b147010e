/*
 * Draws three small accent-coloured dots in a padded row, each fading between 0.3 and full alpha
 * on one shared infinite transition. Every dot runs the same 600 ms tween that reverses on each
 * repeat, but dot 0 starts at once, dot 1 200 ms later and dot 2 400 ms later, so the fades ripple
 * from left to right.
 */
package app.ui.layout

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

/** The chat's "typing" row: three dots that fade in and out one after another. */
@Composable
fun typingIndicator(modifier: Modifier = Modifier) {
    // One infinite transition drives all three dot animations, so their fades share a single clock
    // and keep their offsets to each other.
    val transition = rememberInfiniteTransition("typing")
    Row(modifier.padding(horizontal = 16.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // The index sets both the dot's delay (index × 200 ms) and a distinct label, so each dot's
        // animation stays separate.
        repeat(3) { index ->
            val alpha = transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = index * 200), RepeatMode.Reverse),
                label = "dot$index"
            )
            // alpha.value is read during composition, so each animation frame recomposes the dot;
            // alpha comes before background, so the circle itself fades.
            Box(
                Modifier
                    .size(8.dp)
                    .alpha(alpha.value)
                    .background(Color(AppColors.accent.toULong()), CircleShape)
            )
        }
    }
}
