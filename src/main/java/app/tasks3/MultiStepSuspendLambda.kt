package app.tasks3

import app.viewmodel.EventSink

/**
 * The onEach step a view model's flow hands each value to (R8-merged suspend lambdas, told apart by kind).
 * Kind 1 (the skin-match ingredient dialog): a built state (null while the tag is not stored) becomes the
 * view model's state.
 */
class MultiStepSuspendLambda(
    private val owner: Any,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = when (kind) {
        1 -> if (value != null) (owner as EventSink<*, *, *>).setState(value) else Unit
        else -> throw AssertionError(kind)
    }
}
