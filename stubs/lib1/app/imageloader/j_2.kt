// Stands for a FlowCollector of coil (R8 name app.imageloader.j_2, source and kind) that hands each value
// on to the source when it is one (a collector or a function), as compiled code collects into it.
package app.imageloader

import kotlinx.coroutines.flow.FlowCollector

class j_2(@JvmField val source: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (source) {
            is FlowCollector<*> -> (source as FlowCollector<Any?>).emit(value)
            is Function1<*, *> -> (source as Function1<Any?, Any?>).invoke(value)
        }
    }
}
