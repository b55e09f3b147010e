/*
 * Holds one board text together with its color, kept as a Long, and its typography.
 */
package app.mystery

import androidx.compose.ui.graphics.Color
import app.preview.ColorPalette
import app.preview.TextStyles
import app.text2.FromString
import app.text2.TextSource

/**
 * By default the text is empty, the color is ToneGray60, and both sizes use labelMediumRoboto.
 */
data class BoardTextUi(
    val value: TextSource = FromString(""),
    val color: Long = ColorPalette.ToneGray60,
    val typography: BoardTextTypographyUi = BoardTextTypographyUi(
        small = TextStyles.labelMediumRoboto,
        normal = TextStyles.labelMediumRoboto
    ),
)
