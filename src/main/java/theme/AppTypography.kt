package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, on the scale app.preview.TextStyles builds: headings 18 to 26 sp, body 12 to
 * 18 sp, labels 11 to 16 sp, each with a line height a few sp above its size.
 */
object AppTypography {
    private fun style(size: Int, lineHeight: Int, weight: FontWeight, spacing: TextUnit = TextUnit.Unspecified) =
        TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight, letterSpacing = spacing)

    @JvmField val headline = style(22, 26, FontWeight.SemiBold, 0.1.sp)
    @JvmField val titleLarge = style(20, 25, FontWeight.SemiBold, 0.1.sp)
    @JvmField val titleMedium = style(18, 22, FontWeight.SemiBold, 0.15.sp)
    @JvmField val title = titleMedium
    @JvmField val titleStyle = titleMedium
    @JvmField val TITLE = titleMedium
    @JvmField val bodyLarge = style(16, 20, FontWeight.Normal)
    @JvmField val body = style(15, 20, FontWeight.Normal)
    @JvmField val bodyStyle = body
    @JvmField val BODY = body
    @JvmField val bodyMedium = style(14, 18, FontWeight.Normal)
    @JvmField val bodySmall = style(12, 16, FontWeight.Normal)
    @JvmField val caption = style(13, 16, FontWeight.Normal)
    @JvmField val labelLarge = style(16, 20, FontWeight.Medium)
    @JvmField val labelMedium = style(15, 18, FontWeight.Medium)
    @JvmField val label = style(12, 16, FontWeight.Medium)
    @JvmField val labelSmall = style(11, 14, FontWeight.Medium)
    /** The count badge's label: the smallest label style. */
    @JvmField val badgeLabel = labelSmall
}
