/*
 * material3's ColorScheme and its composition local (LocalColorScheme, internal to Kotlin) under the moved names
 * ColorSpec and LocalContentColor; callers read the scheme's background, some as backgroundColor, and reach the
 * local either directly or as LocalContentColor.local.
 */
package app.dispatch4

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

typealias ColorSpec = ColorScheme

val ColorScheme.backgroundColor: Color get() = background

/** material3's LocalColorScheme. */
val LocalContentColor: ProvidableCompositionLocal<ColorScheme> = M3Internals.localColorScheme()

/** The local itself, for callers that spell it LocalContentColor.local. */
val ProvidableCompositionLocal<ColorScheme>.local: ProvidableCompositionLocal<ColorScheme> get() = this
