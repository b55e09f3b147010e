package app.screen2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.viewmodel.EventSink
import home.action.AppEvent
import home.action.ChangeForegroundStatus

/**
 * The tab host's effect on its lifecycle owner (kind 0): while the host is composed the home view model takes it
 * as in the foreground (it handles notification clicks and deep links then); when it leaves, as not.
 */
class LifecycleEffect(private val viewModel: EventSink<*, AppEvent, *>, private val kind: Int) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.onAction(ChangeForegroundStatus(true))
        return scope.onDispose { viewModel.onAction(ChangeForegroundStatus(false)) }
    }
}
