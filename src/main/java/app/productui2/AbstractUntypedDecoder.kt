package app.productui2

import androidx.paging.PagingData
import app.transforms.map
import kotlin.coroutines.Continuation

/**
 * Shared helpers that R8 merged under one name with unrelated composables: reaching a Hilt entry point of a
 * component holder (the application, a view model's component) from the hand-written component code.
 */
object AbstractUntypedDecoder {
    /** The [entryPoint] of the Hilt component that [holder] is or manages (Hilt's EntryPoints.get). */
    @JvmStatic
    fun <T : Any> unwrapComponent(holder: Any, entryPoint: Class<T>): T = dagger.hilt.EntryPoints.get(holder, entryPoint)

    /**
     * [source]'s items run through [transform] (PagingData.map in the compiled form app.transforms.map takes), as
     * the paging collectors hand a SuspendMapper kind to it.
     */
    @JvmStatic
    fun mapPagingData(source: PagingData<Any>, transform: Function2<Any?, Continuation<Any?>, Any?>): PagingData<Any> =
        source.map(transform)
}
