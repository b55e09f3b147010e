/*
 * Supplies a section content lambda for AnimatedVisibility and a shimmer modifier for loading
 * placeholders. Because the modifier uses composed, each element it is applied to remembers its
 * own infinite transition, whose animated value moves both ends of a linear gradient.
 */
package app.ui.productlist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.community6.UiUtils
import app.ui.common.SectionContent

val sectionContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    SectionContent()
}

// Moves a two-colour gradient back and forth across the modifier's area.
fun Modifier.shimmerEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition("shimmer")
    // Runs from 0 to 1750 over 1500 ms at constant speed, then reverses, so the sweep goes forward
    // and back without jumping.
    val translate = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1750f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "Shimmer loading animation"
    )
    val colors = listOf(UiUtils.shiftColor(4294177779L), UiUtils.shiftColor(4292534239L))
    // The gradient starts 250 px left of the animated value and drops 300 px; at 1000 it runs from
    // (750, 0) to (1000, 300), and at 0 it starts off the left edge at -250.
    background(
        Brush.linearGradient(
            colors = colors,
            start = Offset(translate.value - 250, 0.0f),
            end = Offset(translate.value, 300.0f)
        )
    )
}
