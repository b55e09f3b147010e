// Stands for androidx.paging.PagingDataTransforms (R8 name w3.n_2): j0 is PagingData.map, g0 is
// PagingData.filter, each with a compiled suspend lambda, handed on to the real transform.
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
}
