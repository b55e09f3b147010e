// Stands for kotlinx.coroutines.flow.FlowCollector (R8 name app.coroutines.j_2, emit renamed j): a real
// FlowCollector whose emit hands on to j.
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

interface j_2<T> : FlowCollector<T> {
    suspend fun j(value: T)

    override suspend fun emit(value: T) = j(value)
}
