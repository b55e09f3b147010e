/*
 * kotlinx.coroutines.flow.Flow and FlowCollector under moved names, in the forms the compiled callers use:
 * app.coroutines.FlowCollector is a Flow whose collect takes the continuation explicitly (Java implementors);
 * FlowCollector2 is a FlowCollector whose implementors override either emit or invoke (each default hands on
 * to the other, so an implementor overrides at least one).
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

interface FlowCollector2 : kotlinx.coroutines.flow.FlowCollector<Any?> {
    suspend operator fun invoke(value: Any?): Unit = emit(value)

    override suspend fun emit(value: Any?): Unit = invoke(value)
}

interface FlowCollector : Flow<Any?> {
    /** collect in compiled form: returns COROUTINE_SUSPENDED or the result. */
    fun collect(collector: FlowCollector2, continuation: Continuation<Any?>): Any?

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        val target = collector as? FlowCollector2 ?: object : FlowCollector2 {
            override suspend fun emit(value: Any?): Unit = collector.emit(value)
        }
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> collect(target, continuation) }
    }
}
