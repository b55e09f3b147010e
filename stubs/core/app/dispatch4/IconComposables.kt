/* androidx.compose.material3.IconKt's Icon(painter, ...) in its compiled form under a moved name; hands on to j1_2.a. */
package app.dispatch4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconComposables {
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        j1_2.a(painter, contentDescription, modifier, tint, composer, changed, default)
}
