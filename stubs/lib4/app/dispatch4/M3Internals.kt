@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

/*
 * Members of androidx.compose.material3 that are public in bytecode but internal to Kotlin, reached from
 * lib-4's replacements (o0_2, v5_2) through reflection.
 */
package app.dispatch4

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal

internal object M3Internals {
    private val colorSchemeKt by lazy { Class.forName("androidx.compose.material3.ColorSchemeKt") }
    private val tokens by lazy { Class.forName("androidx.compose.material3.tokens.ColorSchemeKeyTokens") }

    @Suppress("UNCHECKED_CAST")
    fun localColorScheme(): ProvidableCompositionLocal<ColorScheme> =
        colorSchemeKt.getMethod("getLocalColorScheme").invoke(null) as ProvidableCompositionLocal<ColorScheme>

    /** The color of the color-scheme token with the given ordinal, read from the current theme. */
    fun tokenColor(token: Int, composer: Composer): Long =
        colorSchemeKt.getMethod("getValue", tokens, Composer::class.java, Int::class.javaPrimitiveType)
            .invoke(null, tokens.enumConstants[token], composer, 0) as Long

    fun defaultTopAppBarColors(scheme: ColorScheme): TopAppBarColors {
        val defaults = Class.forName("androidx.compose.material3.TopAppBarDefaults")
        return defaults.getMethod("getDefaultTopAppBarColors\$material3_release", ColorScheme::class.java)
            .invoke(defaults.getField("INSTANCE").get(null), scheme) as TopAppBarColors
    }
}
