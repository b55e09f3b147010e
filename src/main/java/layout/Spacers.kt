package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The Compose Spacer for compiled-form callers (see [Spacer]). */
object Spacers {
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) = Spacer.draw(modifier, composer)
}
