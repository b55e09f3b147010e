// Compiled-form image content (called with an explicit composer, see x1.o_2): reaches foundation's Image through
// a composable lambda.
package tasks

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object AppUtils {
    private val imageImpl: @Composable (Painter, String?, Modifier, Alignment, ContentScale, Float, ColorFilter?) -> Unit =
        { painter, description, modifier, alignment, scale, alpha, filter ->
            Image(painter, description, modifier, alignment, scale, alpha, filter)
        }

    /** Draws [painter] (foundation's Image); null modifier, alignment and scale take Image's defaults. */
    @JvmStatic
    fun ContentImage(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Bit 5 of defaults marks alpha as not given (its default is fully opaque).
        val realAlpha = if (defaults and 0x20 != 0) 1f else alpha
        x1.cast<Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(imageImpl)(
            painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            realAlpha, colorFilter, composer, 0
        )
    }
}
