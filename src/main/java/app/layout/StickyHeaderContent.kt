/*
 * Draws a review-count header as a function object that is called with a lazy item scope, a
 * composer and change flags. When the flags and the composer allow skipping, it skips its group;
 * otherwise it draws ReviewCountHeader on the current background colour with 16 dp of vertical
 * padding.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.dispatch4.LocalContentColor
import app.dispatch4.ReviewCountHeader

object StickyHeaderContent : Function3<LazyItemScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reads the value currently provided for LocalContentColor through the composer, then
            // uses its background as the rectangular fill.
            val color = composer.consume(LocalContentColor).background
            ReviewCountHeader(
                null,
                Modifier.background(color, RectangleShape)
                    .padding(vertical = 16.dp),
                composer,
                6
            )
        }
    }
}
