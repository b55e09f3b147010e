/*
 * A composable slot body that draws a CommunityQuestionPanel with DefaultConfigs.SINGLE.
 * ProductScreen passes it to DialogOptions.create.
 */
package app.ui.content2

import app.community6.DefaultConfigs
import app.runtime.UiComposer
import app.ui.compose.UiHelpers
import app.util4.BooleanTransform

object LoadingItem : BooleanTransform {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        val composer = p2 as UiComposer
        val changed = (p3 as Number).toInt()
        // Skips when bit 4 is set, bit 0 is clear and the composer allows it. For example, changed
        // = 16 may skip, while changed = 17 always draws.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            UiHelpers.CommunityQuestionPanel(null, DefaultConfigs.SINGLE, null, null, null, null, null, composer, 0, 125)
        }
        return Unit
    }
}
