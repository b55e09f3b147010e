// The app's text styles under the names its content reads; sizes, weights, spacing and line heights are those of
// the matching styles in app.preview.TextStyles (title = heading20, subtitle = body16, body = body14,
// bodySmall = body13, caption = body12, label = label12, headline = heading22).
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {
    @JvmField val headline = style(22, FontWeight.Bold, 0.1, 26)
    @JvmField val title = style(20, FontWeight.Bold, 0.1, 25)
    @JvmField val subtitle = style(16, FontWeight.Normal, 0.1, 20)
    @JvmField val body = style(14, FontWeight.Normal, 0.1, 20)
    @JvmField val bodySmall = style(13, FontWeight.Normal, 0.2, 16)
    @JvmField val caption = style(12, FontWeight.Normal, 0.5, 16)
    @JvmField val label = style(12, FontWeight.Medium, 0.5, 16)

    private fun style(size: Int, weight: FontWeight, spacing: Double, lineHeight: Int) = TextStyle(
        fontSize = size.sp, fontWeight = weight, fontFamily = FontFamily.Default,
        letterSpacing = spacing.sp, lineHeight = lineHeight.sp,
    )
}
