package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/**
 * Shared composable helpers: painters of the app's drawables (androidx.compose.ui.res.painterResource).
 */
object UiHelpers {
    @JvmStatic
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    @JvmStatic
    @Composable
    fun loadPainter(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    @JvmStatic
    @Composable
    fun drawablePainter(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    /** The same painter for compiled-form Kotlin callers, which pass the composer themselves. */
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter {
        val block: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Painter)(composer, changed)
    }
}
