/*
 * material3's colour-scheme composition local (LocalContentColor here, = LocalColorScheme) under the holder names
 * compiled-form callers read it by: ColorSpecLocal.LOCAL (app/ui/content2's pull-to-refresh), ThemeLocals.colorScheme
 * (app/ui/compose6) and ThemeLocals.colors (app/ui/compose4's button, reading .primary).
 */
package app.dispatch4

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object ColorSpecLocal {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<ColorScheme> = LocalContentColor
}

object ThemeLocals {
    @JvmField
    val colorScheme: ProvidableCompositionLocal<ColorScheme> = LocalContentColor

    @JvmField
    val colors: ProvidableCompositionLocal<ColorScheme> = LocalContentColor
}
