// Stands for androidx.paging.PagingDataTransforms (R8 name w3.n_2): j0 is PagingData.map, g0 is
// PagingData.filter, each with a compiled suspend lambda, handed on to the real transform. R8 merged Hilt's
// dagger.hilt.EntryPoints into the same name: h0 is EntryPoints.get.
package w3

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

object n_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j0(data: PagingData<Any>, transform: Function2<*, *, *>): PagingData<Any> =
        data.map(transform as suspend (Any) -> Any)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g0(data: PagingData<Any>, predicate: Function2<*, *, *>): PagingData<Any> =
        data.filter(predicate as suspend (Any) -> Boolean)

    /** EntryPoints.get(component, entryPoint): the component (or the holder of one) as the entry point type. */
    @JvmStatic
    fun <T : Any> h0(component: Any, entryPoint: Class<T>): T = dagger.hilt.EntryPoints.get(component, entryPoint)
}
