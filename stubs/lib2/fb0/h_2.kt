// Stands for R8-merged static helpers (R8 name fb0.h_2), each handing on to the real one named on it:
// kotlinx.coroutines.flow.FlowKt operators, kotlinx.coroutines.AwaitKt.awaitAll and androidx.core.util.Preconditions.
// Suspending members take the caller's continuation in compiled form and answer COROUTINE_SUSPENDED or the result.
@file:Suppress("UNCHECKED_CAST")

package fb0

import androidx.core.util.Preconditions
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest

object h_2 {
    /** FlowKt.distinctUntilChanged */
    @JvmStatic
    fun <T> I(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** FlowKt.flowOn */
    @JvmStatic
    fun <T> O(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    /** FlowKt.launchIn */
    @JvmStatic
    fun V(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** FlowKt.transformLatest; transform is the compiled suspend lambda (collector, value, continuation). */
    @JvmStatic
    fun e0(flow: Flow<Any?>, transform: Function3<*, *, *, *>): Flow<Any?> =
        flow.transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)

    /** FlowKt.first */
    @JvmStatic
    fun L(flow: Flow<Any?>, continuation: Continuation<*>): Any? =
        suspend { flow.first() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** FlowKt.first(predicate); predicate is the compiled suspend lambda (value, continuation). */
    @JvmStatic
    fun K(flow: Flow<Any?>, predicate: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        suspend { flow.first(predicate as suspend (Any?) -> Boolean) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** FlowKt.collect() with no action: runs the flow to its end. */
    @JvmStatic
    fun C(flow: Flow<*>, continuation: Continuation<*>): Any? =
        suspend { flow.collect() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** AwaitKt.awaitAll(vararg deferreds) */
    @JvmStatic
    fun o(deferreds: Array<out Deferred<*>>, continuation: Continuation<*>): Any? =
        suspend { awaitAll(*deferreds) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** Preconditions.checkState(expression, message) */
    @JvmStatic
    fun A(message: String?, expression: Boolean) {
        Preconditions.checkState(expression, message)
    }

    /** Preconditions.checkNotNull(reference, message) */
    @JvmStatic
    fun <T : Any> z(reference: T?, message: Any): T = Preconditions.checkNotNull(reference, message)
}
