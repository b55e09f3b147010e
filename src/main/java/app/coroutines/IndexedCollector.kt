package app.coroutines

import app.util4.MatchRange

// Mode 0 pairs each value with a running index; mode 1 forwards only values whose index is above the last one forwarded.
internal class IndexedCollector(
        private val mode: Int,
        private val counter: MatchRange,
    private val downstream: FlowCollector2
) : FlowCollector2 {

    /**
     * Mode 0 hands out the current count, then stores the incremented count; any other mode value
     * emits nothing.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val c = counter.value
                counter.value = c + 1
                // A negative index means the count wrapped past Int.MAX_VALUE; the wrapped count
                // is already stored.
                if (c < 0) throw ArithmeticException("Index overflow has happened")
                downstream.emit(IndexedValue(c, value))
            }
            1 -> {
                val v = value as IndexedValue<*>
                // Equal or lower indices are dropped, so a repeated index is forwarded once.
                if (v.index > counter.value) {
                    downstream.emit(v.value)
                    counter.value = v.index
                }
            }
        }
    }
}
