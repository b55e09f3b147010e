package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.ingredient.state.HistoryEffectsLambda
import app.ingredient.state.ProductViewModel
import kotlinx.coroutines.launch

/**
 * A screen's effect on its lifecycle owner. Kind 14, the History tab: while the tab is composed, each time it
 * resumes, the rows whose submitted product got a result flicker (HistoryEffectsLambda kind 2); the observer goes
 * when the tab leaves.
 */
class LifecycleEffectAction(
    private val kind: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ProductViewModel,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            14 -> {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        viewModel.viewModelScope.launch { HistoryEffectsLambda(2, viewModel).invoke(null) }
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            else -> throw AssertionError(kind)
        }
    }
}
