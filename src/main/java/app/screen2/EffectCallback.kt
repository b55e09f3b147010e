/*
 * Kind 0 sends a foreground-status change to the view model and returns a TaskAction. Other kinds
 * turn a ScreenResumed argument into a ResumeEvent.
 */
package app.screen2

import androidx.compose.runtime.DisposableEffectScope
import app.core.ScreenResumed
import home.action.ChangeForegroundStatus
import app.shared.ResumeEvent
import app.ui.TaskAction

class EffectCallback(
    private val target: HomeViewModel,
    private val kind: Int,
) : Function1<Any?, Any> {
    // Kind 0 is the DisposableEffect body; any other kind listens for screen events.
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            // The cast throws ClassCastException if kind 0 receives anything else.
            p as DisposableEffectScope
            target.send(ChangeForegroundStatus(true))
            TaskAction(target, 10)
        }
        else -> {
            if (p is ScreenResumed) {
                target.send(ResumeEvent)
            }
            // Other arguments are ignored, and Unit fills the Any return type.
            Unit
        }
    }
}
