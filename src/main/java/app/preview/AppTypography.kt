package app.preview

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The text styles that source-form screens read under Material-like names; sizes, weights, spacing and line
 * heights are those of the matching styles in [TextStyles] (titleLarge = heading22, button = label16,
 * caption = body12, labelMedium = label12).
 */
object AppTypography {
    val titleLarge: TextStyle = style(22, FontWeight.Bold, 0.1.sp, 26)
    val button: TextStyle = style(16, FontWeight.Medium, TextUnit.Unspecified, 20)
    val caption: TextStyle = style(12, FontWeight.Normal, 0.5.sp, 16)
    val labelMedium: TextStyle = style(12, FontWeight.Medium, 0.5.sp, 16)

    private fun style(size: Int, weight: FontWeight, spacing: TextUnit, lineHeight: Int) = TextStyle(
        fontSize = size.sp, fontWeight = weight, fontFamily = FontFamily.Default,
        letterSpacing = spacing, lineHeight = lineHeight.sp,
    )
}
