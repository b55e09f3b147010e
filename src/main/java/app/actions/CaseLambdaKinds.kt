package app.actions

import app.dialog.DialogEvent
import app.pipeline2.CachedProductViewModel
import app.productmatch.ProductMatchTypeExplanationState
import app.viewmodel.EventSink
import kotlin.coroutines.Continuation

/**
 * Suspend lambdas (value, continuation) of the view models' flows, merged under one name and told apart by [kind];
 * [captured] is what the lambda closes over. The same bodies stand in CaseLambda.kt's CaseRunnable (out of the
 * build), whose single-capture constructor this one's arguments follow.
 * Kind 19: the match-type explanation dialog's state (CachedProductViewModel): a built state replaces the current
 * one; none (the product has no such match) closes the dialog.
 */
class CaseLambda(private val captured: Any?, private val completion: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            19 -> {
                val model = captured as CachedProductViewModel
                val state = value as ProductMatchTypeExplanationState?
                if (state != null) model.updateState(state as Any)
                else (model as EventSink<*, *, Any?>).sendEvent(DialogEvent.Close)
            }
            else -> throw IllegalArgumentException("CaseLambda kind $kind is not built")
        }
        return Unit
    }
}
