/*
 * Supplies lazy-list item content that draws one MessageItem with the default state and replies
 * shown. The item sits inside a modifier built from the divider background colour, a rectangle
 * shape and padding values of 16 and 8. The untyped three-argument entry point unpacks the item
 * scope, composer and change flags, then forwards them to the typed body.
 */
package app.questions.ui

import androidx.compose.foundation.lazy.LazyItemScope
import app.community6.StateDefaults
import app.functions.BooleanTransform
import app.graphics.Shapes
import app.productui.ProductUiUtils
import app.preview.ColorPalette
import app.runtime.Composer
import app.fold.ModifierCompanion

object DividerItemLambda : BooleanTransform {
    /**
     * The third argument may be any Number, and it is narrowed to Int. The Unit returned by
     * invoke0 is returned as Any.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        invoke0(
            `$this$item` = p1 as LazyItemScope,
            `$composer` = p2 as Composer,
            `$changed` = (p3 as Number).toInt(),
        )

    private fun invoke0(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Drawing is skipped only when the masked flags equal 16 and the composer reports it can
        // skip. In every other case the item is drawn again.
        if ((`$changed` and 0x11) != 16 ||
            !`$composer`.isSkipping()
        ) {
            val background = androidx.compose.foundation.a_2.b(
                ModifierCompanion.INSTANCE,
                ColorPalette.DIVIDER_BACKGROUND,
                Shapes.RECTANGLE
            )
            val horizontalPadding = 16f
            val modifier = androidx.compose.foundation.layout.a_2.k(
                background,
                horizontalPadding,
                8f,
                horizontalPadding,
                horizontalPadding
            )
            // No per-item data is used, so every item built from this object shows the same
            // default message.
            val state = StateDefaults.DEFAULT_STATE
            val showReplies = true
            ProductUiUtils.MessageItem(modifier, state, showReplies, null, null, null, `$composer`, 0x1c0, 0x38)
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
