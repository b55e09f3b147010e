package app.preview

import androidx.compose.ui.graphics.Color

/** [ColorPalette]'s colours (packed longs) as Compose colours, under the names source-form screens read. */
object AppColors {
    val accentColor: Color get() = Color(ColorPalette.accent.toULong())
    val contentColor: Color get() = Color(ColorPalette.contentColor.toULong())
    val gridLineColor: Color get() = Color(ColorPalette.lineColor.toULong())
    val placeholderBase: Color get() = Color(ColorPalette.placeholder.toULong())
    val textPrimary: Color get() = Color(ColorPalette.textPrimary.toULong())
}
