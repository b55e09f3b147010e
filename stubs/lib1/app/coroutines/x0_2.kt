// Stands for the flow made by kotlinx.coroutines.flow.onEach (R8 name app.coroutines.x0_2): each value of
// the upstream flow is handed to action (a suspend lambda or plain function), then emitted downstream.
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class x0_2(private val upstream: Any, private val action: Function<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (upstream as Flow<Any?>).collect { value ->
            callSuspending(action, value)
            collector.emit(value)
        }
    }
}
