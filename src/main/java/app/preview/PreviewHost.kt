package app.preview

import androidx.compose.runtime.Composable
import app.render.d_2
import app.dispatch4.m0_2
import app.dispatch4.m1_2
import app.dispatch4.o0_2

// The last argument is the bit mask of scheme colors left at their defaults.
val previewTheme: m0_2 = o0_2.e(PrimaryColor, SecondaryColor, TertiaryColor, SurfaceColor, OnSurfaceColor, -98850)

/**
 * Every preview goes through here, so all previews share the same previewTheme.
 */
@Composable
fun render(content: d_2) {
    m1_2.a(previewTheme, null, null, content)
}
