/*
 * Supplies small icon content by variant, with shared instances in the companion object. Each call
 * ignores p1 and reads the composer from p2. Variants 1 and up also read p3 as change flags and
 * may skip, while variant 0 draws on every call. Every branch returns Unit.
 */
package app.ui.compose4

import appbar.AppBarActions
import functions.ComposableLambda3
import app.ui.compose3.UiHelpers
import runtime.Composer
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import tasks.AppUtils

// Variant 0 draws the error icon, variant 1 draws nothing, the others draw a checkmark action.
class IconContentLambda(@JvmField val variant: Int) : ComposableLambda3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            // There is no skip check here, so the error icon is painted on every call with a fixed
            // content description.
            0 -> {
                val composer = p2 as Composer
                val imageVector = UiHelpers.painter(R.drawable.ic_exclamation_mark, composer, 0)

                AppUtils.ContentImage(
                    imageVector,
                    "Error Icon",
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    124,
                )
            }

            // Nothing is emitted even when not skipping; the check only lets the composer jump to
            // the group end.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // (changed and 0x11) == 16 means the inputs are unchanged. For example, 0x11 fails
                // the test and draws the checkmark.
                if ((changed and 0x11) == 16 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    AppBarActions.actionIcon(
                        R.drawable.ic_checkmark,
                        0L,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        126,
                    )
                }
            }
        }
        return Unit
    }

    /**
     * ERROR_ICON and EMPTY_CONTENT reach branches 0 and 1. The four CHECKMARK instances use
     * variants 2 to 5, which the else branch handles alike, so they draw the same icon.
     */
    companion object {
        @JvmField
        val ERROR_ICON = IconContentLambda(0)

        @JvmField
        val EMPTY_CONTENT = IconContentLambda(1)

        @JvmField
        val CHECKMARK_SKIN_BAR = IconContentLambda(2)

        @JvmField
        val CHECKMARK_TOP_BAR = IconContentLambda(3)

        @JvmField
        val CHECKMARK_BAR = IconContentLambda(4)

        @JvmField
        val CHECKMARK_DEFAULT = IconContentLambda(5)
    }
}
