@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package coroutine3

/**
 * The stdlib's continuation frame base (resumeWith loop over invokeSuspend, completion chain) under the
 * name ContinuationImpl / RestrictedSuspendLambda extend: the real class, so frames written here chain
 * with the compiler's own frames.
 */
internal typealias BaseContinuationImpl = kotlin.coroutines.jvm.internal.BaseContinuationImpl

/** The stdlib's frame base for restricted suspend lambdas (EmptyCoroutineContext only). */
internal typealias RestrictedContinuationImpl = kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Marker ContinuationImpl caches once its intercepted continuation is released. */
internal val CompletedContinuation = kotlin.coroutines.jvm.internal.CompletedContinuation

/**
 * Lets go of a reusable cancellable continuation that a dispatched continuation held claimed: detaches
 * it from its parent job, as kotlinx does when the intercepted frame is released.
 */
internal fun coroutinecore.CancellableContinuation<*>.release() {
    (this as? kotlinx.coroutines.CancellableContinuationImpl<*>)?.releaseClaimedReusableContinuation()
}
