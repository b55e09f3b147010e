package app.ui.layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Which system bars a screen keeps its content clear of: the status bar ([top]) and the navigation bar ([bottom]). */
data class ScreenInsets(val top: Boolean = true, val bottom: Boolean = true)

/** Pads the content clear of the system bars that [insets] names (and of the side bars in landscape). */
fun Modifier.screenInsets(insets: ScreenInsets): Modifier = composed {
    var sides = WindowInsetsSides.Horizontal
    if (insets.top) sides += WindowInsetsSides.Top
    if (insets.bottom) sides += WindowInsetsSides.Bottom
    windowInsetsPadding(WindowInsets.systemBars.only(sides))
}
