package compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.preview.ColorPalette
import widgets.AnimatedBorder

// Content shown inside an AnimatedVisibility block; the thickness argument keeps its default
val FadeInTransition: @Composable AnimatedVisibilityScope.() -> Unit = {
    AnimatedBorder(f_2.d(Modifier, 1.0f), color = ColorPalette.Border)
}
