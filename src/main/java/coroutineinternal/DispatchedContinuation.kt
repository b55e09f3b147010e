package coroutineinternal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Marker value of a shared slot (e.g. a reusable continuation slot that is claimed). */
class Symbol(private val name: String) {
    override fun toString(): String = "<$name>"

    companion object {
        /** The reusable slot of a DispatchedContinuation is taken by a resumer. */
        @JvmField val CLAIMED = Symbol("REUSABLE_CLAIMED")
    }
}

/**
 * The continuation coroutine3.ContinuationImpl.intercepted() wraps a frame in: resumes the frame through
 * the context's dispatcher (on its thread) when it needs dispatching, else in place. The reusable slot
 * holds a claimed cancellable continuation while a resumer uses it; releaseIntercepted waits for it.
 */
class DispatchedContinuation<in T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : Continuation<T> {
    @Volatile
    @JvmField
    var reusable: Any? = null

    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        } else {
            continuation.resumeWith(result)
        }
    }

    override fun toString(): String = "DispatchedContinuation[$dispatcher, $continuation]"

    companion object {
        /** Field updater of the reusable slot. */
        @JvmField
        val reusableUpdater: AtomicReferenceFieldUpdater<DispatchedContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation::class.java, Any::class.java, "reusable")
    }
}
