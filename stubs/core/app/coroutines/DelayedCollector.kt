/*
 * The flow kotlinx.coroutines.flow.onEach makes, under a moved name: each upstream value is handed to action
 * (a suspend lambda or plain function, as compiled code passes it) and then passed on. kind is the merged
 * class's variant; 0 is onEach.
 */
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelayedCollector(private val upstream: Flow<*>, private val action: Any, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            callSuspending(action, value)
            collector.emit(value)
        }
    }
}
