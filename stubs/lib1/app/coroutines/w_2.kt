// Stands for the flow that kotlinx.coroutines.flow.transform makes (R8 name app.coroutines.w_2), reached
// from compiled code: b(collector, continuation) is collect. Each upstream value is handed to transform
// (a suspend lambda or plain function) when one is given, else passed on as it is.
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class w_2(private val upstream: Any?, private val transform: Any?) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).collect { value ->
            collector.emit(if (transform == null) value else callSuspending(transform, value))
        }
    }

    /** collect with an explicit continuation, as compiled code calls it. */
    @Suppress("UNCHECKED_CAST")
    fun b(collector: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = { collect(collector as FlowCollector<Any?>) }
        return (body as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
