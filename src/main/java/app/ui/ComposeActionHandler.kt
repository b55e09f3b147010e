/*
 * Adapts a no-argument action into a one-argument function whose behaviour depends on kind. Kinds
 * 0 and 4 do not run the action; they return a DisposeCallback built from it, tagged 0 or 1. Kind
 * 1 runs the action with any argument and returns its result. Kind 2 adds two items to a lazy list
 * scope. Kind 3 and every other kind first require a KeyboardScope, then run the action and return
 * Unit.
 */
package app.ui

import app.render.Indication
import lazylist.LazyScope
import app.notifications.NotificationScreenLambdas
import notifications.ScreenKt
import runtime.EffectScope
import text.KeyboardScope

class ComposeActionHandler(
    val action: () -> Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as EffectScope
                DisposeCallback(action, 0)
            }

            1 -> {
                action.invoke()
            }

            2 -> {
                val e = p1 as androidx.compose.foundation.lazy.LazyListScope
                val wrappedContent = NotificationScreenLambdas(action, 0)
                LazyScope.addItem(
                    e,
                    Indication(wrappedContent, true, -1929029626),
                    3
                )
                LazyScope.addItem(e, ScreenKt.defaultContent, 3)
                Unit
            }

            3 -> {
                p1 as KeyboardScope
                action.invoke()
                Unit
            }

            4 -> {
                p1 as EffectScope
                DisposeCallback(action, 1)
            }

            else -> {
                p1 as KeyboardScope
                action.invoke()
                Unit
            }
        }
    }
}
