package app.permission

import app.chat.list.UiHelpers
import app.text2.TextResourceSource

/**
 * The label of a permission dialog's button (ContentLambda's content, RowScope, composer, changed): [text] resolved
 * with the composer. Kind 0 labels the confirm button and 1 the dismiss button; both render alike.
 */
class ButtonTextLambda(@JvmField val text: TextResourceSource, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as x1.Composer
        // Skipped when bit 0x10 is set, bit 0x1 clear and the composer allows it, as the other button labels are.
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            s1.r5_2.b(
                UiHelpers.resolveText(text, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070,
            )
        }
        return Unit
    }
}
