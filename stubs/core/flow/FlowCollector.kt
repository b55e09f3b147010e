// Stands for kotlinx.coroutines.flow.FlowCollector under the name (and the emit-as-invoke member) that the
// compiled settings collectors use; a collector of this kind is also a kotlinx FlowCollector.
package flow

fun interface FlowCollector<T> : kotlinx.coroutines.flow.FlowCollector<T> {
    suspend fun invoke(value: T)

    override suspend fun emit(value: T) = invoke(value)
}
