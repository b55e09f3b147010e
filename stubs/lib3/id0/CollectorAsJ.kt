// A plain kotlinx FlowCollector seen as the R8-named collector id0.j_2 (used by id0.i.collect).
package id0

import kotlinx.coroutines.flow.FlowCollector

class CollectorAsJ(private val collector: FlowCollector<Any?>) : j_2 {
    override suspend fun j(value: Any?) = collector.emit(value)
}
