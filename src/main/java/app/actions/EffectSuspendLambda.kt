package app.actions

import app.viewmodel.EventSink
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launched block that hands one effect to a view model's effect stream (EmailAuthorizationViewModel.emitEffect
 * launches it with kind 15, the only kind any caller builds).
 */
class EffectSuspendLambda(
    private val viewModel: EventSink<*, *, *>,
    private val effect: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        (viewModel as EventSink<Any?, Any?, Any?>).sendEffect(effect)
        return Unit
    }
}
