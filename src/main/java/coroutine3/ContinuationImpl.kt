/*
 * Abstract continuation that carries a coroutine context, taken from its completion when none is
 * given, and wraps itself for dispatch on demand. intercepted() looks up the context's interceptor
 * once and caches either a DispatchedContinuation around this object or this object itself.
 * releaseIntercepted() later waits while the wrapper's reusable slot is claimed, releases any
 * cancellable continuation held there, and replaces the cache with CompletedContinuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")
package coroutine3

import continuations.Continuation2
import coroutinecore.CancellableContinuation
import coroutinecore.IoDispatcher
import coroutineinternal.DispatchedContinuation
import coroutineinternal.Symbol
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor

internal abstract class ContinuationImpl(
    private val _context: CoroutineContext?,
    completion: Continuation2<Any?>?
) : BaseContinuationImpl(completion) {
    @Suppress("UNCHECKED_CAST")
    constructor(completion: Continuation2<Any?>?) : this(completion?.context, completion)

    /**
     * Throws if no context was supplied and the completion was null.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation2<Any?>? = null

    /**
     * The interceptor is cast to IoDispatcher; with no interceptor in the context the continuation
     * itself is cached, so later calls return the same object.
     */
    fun intercepted(): Continuation2<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.let { DispatchedContinuation(it as IoDispatcher, this) } ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            // Only a wrapped continuation reaches here, so the interceptor that produced it is
            // expected to still be in the context.
            context[ContinuationInterceptor]!!
            val dispatched = intercepted as DispatchedContinuation<*>
            val updater = DispatchedContinuation.reusableUpdater
            // Spin until the reusable continuation is no longer claimed
            while (updater.get(dispatched) === Symbol.CLAIMED) {
            }
            (updater.get(dispatched) as? CancellableContinuation<*>)?.release()
        }
        this.intercepted = CompletedContinuation
    }
}
