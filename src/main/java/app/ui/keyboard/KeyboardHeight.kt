package app.ui.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** The soft keyboard's current height (0.dp while it is hidden), from the window's IME insets. */
@Composable
fun rememberKeyboardHeight(): State<Dp> {
    val density = LocalDensity.current
    val bottom = WindowInsets.ime.getBottom(density)
    return rememberUpdatedState(with(density) { bottom.toDp() })
}
