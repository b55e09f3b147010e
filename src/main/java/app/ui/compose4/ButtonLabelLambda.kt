/*
 * Draws one button label: unless the composer lets it skip, it maps labelType to a text style and
 * passes text and textColor to Texts.text. The sibling button lambdas build it with labelType 2, 1
 * or 0.
 */
package app.ui.compose4

import functions.ComposableLambda3
import material.Texts
import runtime.Composer
import app.preview.TextStyles

class ButtonLabelLambda(
    @JvmField val text: String?,
    @JvmField val textColor: Long,
    @JvmField val labelType: Int, // 0=titleSmall, 1=bodyLarge, 2=labelSmall
) : ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Masking with 0x11 and then xor 0x10 is zero only for 0x10. So 0x10 may skip, while 0x11
        // gives 1 and draws.
        if ((changed and 0x11 xor 0x10) == 0 && composer.shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            val textStyle = when (labelType) {
                0 -> TextStyles.titleSmall
                1 -> TextStyles.bodyLarge
                else -> TextStyles.labelSmall
            }

            // text must be non-null here, because the !! throws when it is null.
            Texts.text(
                text!!,
                null,
                textColor,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                textStyle,
                composer,
                0,
                1575984,
                55290,
            )
        }
        return Unit
    }
}
