package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours as packed Compose colour values (Color.value), for code that passes colours as
 * longs. The greens, the light background and the border grey are the ones the screens draw with
 * (scan frame, cards, dividers); text and surfaces are black and white.
 */
object AppColors {
    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    @JvmField val accent = packed(0xFF70857B)
    @JvmField val primary = accent
    @JvmField val enabledColor = accent
    @JvmField val highlight = packed(0xFF82A796)
    @JvmField val background = packed(0xFFE6EFEB)
    @JvmField val surfaceLight = background
    @JvmField val surfaceVariant = background
    @JvmField val border = packed(0xFFDEE3E1)
    @JvmField val outline = border
    @JvmField val neutral = border
    @JvmField val placeholder = border
    @JvmField val white = packed(0xFFFFFFFF)
    @JvmField val surface = white
    @JvmField val black = packed(0xFF000000)
    @JvmField val textPrimary = black
    @JvmField val content = black
    @JvmField val scrim = black
    @JvmField val gray = packed(0xFF888888)
    @JvmField val textSecondary = gray
    @JvmField val disabledColor = gray
}
