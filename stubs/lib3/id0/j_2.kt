// Stands for kotlinx.coroutines.flow.FlowCollector under its R8 short name id0.j_2, whose emit is named j;
// emit hands on to j, so an implementor is a real FlowCollector where a library emits to it.
package id0

import kotlinx.coroutines.flow.FlowCollector

interface j_2 : FlowCollector<Any?> {
    suspend fun j(value: Any?)

    override suspend fun emit(value: Any?) = j(value)
}
