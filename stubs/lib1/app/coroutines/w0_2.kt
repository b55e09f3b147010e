// Stands for the mapping collector of kotlinx.coroutines.flow.map (R8 name app.coroutines.w0_2): each value
// goes through transform (a suspend lambda or plain function) and the result to the downstream collector.
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class w0_2(private val downstream: Any?, private val transform: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (downstream as FlowCollector<Any?>).emit(callSuspending(transform, value))
    }
}
