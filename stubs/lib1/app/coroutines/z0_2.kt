// Stands for an anonymous FlowCollector of kotlinx.coroutines.flow (R8 name app.coroutines.z0_2) that passes
// each value on to the downstream collector and counts the values in a shared counter (an IntRef-like
// holder with an int field a). The constructor takes the two in either order.
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class z0_2(first: Any?, second: Any?) : FlowCollector<Any?> {
    private val downstream: FlowCollector<Any?>
    private val counter: Any?

    init {
        @Suppress("UNCHECKED_CAST")
        if (first is FlowCollector<*>) {
            downstream = first as FlowCollector<Any?>; counter = second
        } else {
            downstream = second as FlowCollector<Any?>; counter = first
        }
    }

    override suspend fun emit(value: Any?) {
        counter?.javaClass?.getField("a")?.let { it.setInt(counter, it.getInt(counter) + 1) }
        downstream.emit(value)
    }
}
