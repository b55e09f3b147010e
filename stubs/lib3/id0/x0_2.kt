// Stands for the flow that kotlinx.coroutines.flow's onEach builds (R8 short name id0.x0_2, merged by kind; kind 0,
// the one the code builds, is onEach(action)): each upstream value runs action (a compiled suspend (value) -> Unit),
// then goes downstream. b is its collect in compiled form (the continuation passed by hand).
package id0

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/** kotlinx.coroutines.flow.FlowKt.onEach's flow */
class x0_2(private val upstream: Flow<*>, private val action: Any, private val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        0 -> (upstream as Flow<Any?>).onEach(action as suspend (Any?) -> Unit).collect(collector)
        else -> throw IllegalStateException("kind $kind")
    }

    /** collect(collector) in compiled form: returns COROUTINE_SUSPENDED or the finished value (Unit). */
    @Suppress("UNCHECKED_CAST")
    fun b(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? {
        val body: suspend () -> Unit = { collect(collector) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
