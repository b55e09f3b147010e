package fd0

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Stands for kotlinx.coroutines' CompletableDeferredImpl (R8 name fd0.u_2), the deferred CompletableDeferred()
 * makes: made active, it hands every call on to a real CompletableDeferred(); G(parent) is initParentJob: a
 * parent's cancellation cancels this deferred (null: no parent).
 */
class u_2 private constructor(private val deferred: CompletableDeferred<Any?>) : CompletableDeferred<Any?> by deferred {
    @Suppress("UNUSED_PARAMETER")
    constructor(active: Boolean) : this(CompletableDeferred())

    fun G(parent: Job?) {
        parent?.invokeOnCompletion { cause -> if (cause != null) deferred.cancel("Parent job is cancelled", cause) }
    }
}
