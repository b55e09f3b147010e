/*
 * Row content for a button with optional icons: unless it may skip, it passes the row, fixed 4f
 * values, a bodyLarge ButtonLabelLambda and both icon lambdas to ExpandableSection.
 */
package app.ui.compose4

import app.ui.common.ComposeUtils
import functions.ComposableLambda3
import app.render.ComposableLambdaFactory
import layout.RowScope
import runtime.Composer

class ButtonWithIconLambda(
    @JvmField val leadingIcon: Function2<*, *, *>?,
    @JvmField val trailingIcon: Function2<*, *, *>?,
    @JvmField val text: String?,
    @JvmField val textColor: Long,
) : ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val row = p1 as RowScope
        val composer = p2 as Composer
        var flags = (p3 as Number).toInt()
        // The row change bits are filled from composer.changed(row) only if the caller left them
        // unset. A result of 0x12 under the 0x13 mask means unchanged and skippable.
        if (flags and 0x6 == 0) flags = flags or if (composer.changed(row)) 0x4 else 0x2
        if (flags and 0x13 == 0x12 && composer.shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            ComposeUtils.ExpandableSection(
                row,
                4f,
                4f,
                false,
                0.0f,
                0.0f,
                ComposableLambdaFactory.create(-259962926, ButtonLabelLambda(text, textColor, 1), composer),
                leadingIcon,
                trailingIcon,
                composer,
                flags and 0xe or 0xc001b0,
                0x38,
            )
        }
        return Unit
    }
}
