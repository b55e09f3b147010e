/*
 * Supplies lazy-list item content that draws a CommunityQuestionPanel with DefaultConfigs.SINGLE
 * and null for its other optional arguments.
 */
package actions2

import androidx.compose.foundation.lazy.LazyItemScope
import app.community6.DefaultConfigs
import app.ui.compose.UiHelpers
import fa0.l_2
import x1.o_2

object LazyItemContent : l_2 {
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as o_2
        // Example: changed = 16 gives (16 and 0x11) = 16, so only composer.L() runs if
        // composer.y() is true. changed = 17 gives 17, so the panel is drawn.
        val changed = (p3 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.L()
        } else {
            UiHelpers.CommunityQuestionPanel(
                null,
                DefaultConfigs.SINGLE,
                null,
                null,
                null,
                null,
                null,
                composer,
                0,
                125
            )
        }
        return Unit
    }
}
