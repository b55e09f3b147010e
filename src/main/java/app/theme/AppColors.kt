// The theme colours under the names the app's compiled-form content reads, as Compose Color's packed long (the
// form ColorPalette keeps them in); each is one of ColorPalette's colours.
package app.theme

import app.preview.ColorPalette

object AppColors {
    @JvmField val primary: Long = ColorPalette.primary
    @JvmField val accent: Long = ColorPalette.accent
    @JvmField val focused: Long = ColorPalette.Active
    @JvmField val neutral: Long = ColorPalette.Inactive
    @JvmField val placeholder: Long = ColorPalette.placeholder
    @JvmField val hint: Long = ColorPalette.hintColor
    @JvmField val textPrimary: Long = ColorPalette.TextPrimary
    @JvmField val textSecondary: Long = ColorPalette.textSecondary
    @JvmField val surface: Long = ColorPalette.surfaceColor
    @JvmField val onSurface: Long = ColorPalette.contentColor
    @JvmField val border: Long = ColorPalette.borderColor
    @JvmField val error: Long = ColorPalette.destructive
    @JvmField val errorHighlight: Long = ColorPalette.errorTint
}
