// R8 short name of androidx.paging.PagingDataTransforms (the PagingData transforms that R8 placed in
// app.productui2): j0 is map(PagingData, transform), handed on to the real PagingData.map.
package app.productui2

import androidx.paging.PagingData
import androidx.paging.map

/** androidx.paging.PagingDataTransforms */
object n_2 {
    /** PagingData.map: the compiled suspend lambda (item, continuation) gives each item's new value. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun j0(data: PagingData<Any>, transform: Function2<*, *, *>): PagingData<Any> =
        data.map(transform as suspend (Any) -> Any)
}
