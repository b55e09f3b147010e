package app.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Icons the compiled screens draw (Material3 Icon). */
object IconViews {
    /** Draws [painter] tinted with [tint]. */
    @JvmStatic
    @JvmName("TintedIcon")
    @Composable
    fun TintedIcon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color) {
        Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
    }
}
