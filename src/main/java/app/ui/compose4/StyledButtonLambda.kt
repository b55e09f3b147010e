/*
 * Row content for a styled button: unless it may skip, it forwards minHeight, leftPadding,
 * enabled, a titleSmall ButtonLabelLambda and the rightContent and outlineColor lambdas to
 * ExpandableSection.
 */
package app.ui.compose4

import app.ui.common.ComposeUtils
import functions.ComposableLambda3
import app.render.ComposableLambdaFactory
import layout.RowScope
import runtime.Composer

class StyledButtonLambda(
    @JvmField val minHeight: Float,
    @JvmField val leftPadding: Float,
    @JvmField val enabled: Boolean,
    @JvmField val rightContent: Function2<*, *, *>?,
    @JvmField val outlineColor: Function2<*, *, *>?,
    @JvmField val text: String?,
    @JvmField val textColor: Long,
) : ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val row = p1 as RowScope
        val composer = p2 as Composer
        var flags = (p3 as Number).toInt()
        // The row change bits are filled from composer.changed(row) only when unset. For example,
        // 0x10 with a changed row becomes 0x14, which fails the 0x12 test and composes.
        if (flags and 0x6 == 0) flags = flags or if (composer.changed(row)) 0x4 else 0x2
        if (flags and 0x13 == 0x12 && composer.shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            ComposeUtils.ExpandableSection(
                row,
                minHeight,
                leftPadding,
                enabled,
                0.0f,
                0.0f,
                ComposableLambdaFactory.create(-928377576, ButtonLabelLambda(text, textColor, 0), composer),
                rightContent,
                outlineColor,
                composer,
                flags and 0xe or 0x00c00000,
                0x30,
            )
        }
        return Unit
    }
}
