package app.mystery

import androidx.compose.ui.text.TextStyle

/**
 * Pair of text styles, small and normal, for one board text.
 */
internal data class BoardTextTypographyUi(
    val small: TextStyle,
    val normal: TextStyle
)
