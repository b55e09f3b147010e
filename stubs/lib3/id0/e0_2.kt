// Stands for the collector lambda of kotlinx.coroutines.flow's running fold (R8 short name id0.e0_2; paging's
// simpleScan has the same body): each upstream value becomes accumulator = operation(accumulator, value), and
// the new accumulator is emitted downstream. accumulator is the Ref the enclosing flow already seeded and emitted;
// operation is the compiled suspend (accumulator, value) -> accumulator.
package id0

import kotlinx.coroutines.flow.FlowCollector

class e0_2(
    @JvmField val accumulator: ga0.k0_2,
    @JvmField val operation: Any,
    @JvmField val downstream: FlowCollector<Any?>,
) : j_2 {
    @Suppress("UNCHECKED_CAST")
    override suspend fun j(value: Any?) {
        accumulator.a = (operation as suspend (Any?, Any?) -> Any?).invoke(accumulator.a, value)
        downstream.emit(accumulator.a)
    }
}
