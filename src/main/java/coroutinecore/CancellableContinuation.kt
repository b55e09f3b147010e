@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package coroutinecore

/** kotlinx's cancellable continuation under the name coroutine3.ContinuationImpl reads it by. */
typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>

/** The dispatcher a ContinuationImpl's interceptor is (kotlinx CoroutineDispatcher). */
typealias IoDispatcher = kotlinx.coroutines.CoroutineDispatcher
