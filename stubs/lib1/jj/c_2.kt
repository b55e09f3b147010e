// The app's text styles under their R8 name (jj.c_2), read by compiled code: each is one of theme.AppTypography,
// chosen by its callers' use: b the new-brand page title (headline), d screen titles (titleLarge), g section
// titles (titleMedium), k the scan prompt (bodyLarge), l and o descriptions and body text, i_2 chip labels.
package jj

import androidx.compose.ui.text.TextStyle
import theme.AppTypography

object c_2 {
    @JvmField val b: TextStyle = AppTypography.headline
    @JvmField val d: TextStyle = AppTypography.titleLarge
    @JvmField val g: TextStyle = AppTypography.titleMedium
    @JvmField val k: TextStyle = AppTypography.bodyLarge
    @JvmField val l: TextStyle = AppTypography.bodyMedium
    @JvmField val o: TextStyle = AppTypography.body
    @JvmField val i_2: TextStyle = AppTypography.label
}
