/* material3's Icon(painter, ...) in its compiled form under the name IconWidgets (scanner/AddInfoIconContent calls it); hands on to IconComposables.icon. */
package app.dispatch4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconWidgets {
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        IconComposables.icon(painter, contentDescription, modifier, tint, composer, changed, default)
}
