package app.dispatch4

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import app.dispatch4.CompiledCalls.color
import app.dispatch4.CompiledCalls.isDefault

/**
 * Stands for androidx.compose.material3.ColorSchemeKt (R8 name app.dispatch4.o0_2): a is LocalColorScheme,
 * d the color of a color-scheme token (by ordinal) in the current theme, e lightColorScheme in its
 * compiled form with the five colors R8 kept (primary, secondary, tertiary, surface, onSurface).
 */
object o0_2 {
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = M3Internals.localColorScheme()

    @JvmStatic
    fun d(token: Int, composer: Composer): Long = M3Internals.tokenColor(token, composer)

    @JvmStatic
    fun e(primary: Long, secondary: Long, tertiary: Long, surface: Long, onSurface: Long, default: Int): ColorScheme {
        val d = lightColorScheme()
        return lightColorScheme(
            primary = if (isDefault(default, 0)) d.primary else color(primary),
            secondary = if (isDefault(default, 5)) d.secondary else color(secondary),
            tertiary = if (isDefault(default, 9)) d.tertiary else color(tertiary),
            surface = if (isDefault(default, 15)) d.surface else color(surface),
            onSurface = if (isDefault(default, 16)) d.onSurface else color(onSurface),
        )
    }
}
