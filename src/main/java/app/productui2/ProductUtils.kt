package app.productui2

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Helpers of the product screens that R8 merged with their composables: keeping a paging flow alive in a view
 * model's scope and reaching the frame clock of a coroutine context.
 */
object ProductUtils {
    /** The paging flow cached in [scope], so new collectors share its pages (paging's cachedIn). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toStateFlow(flow: Flow<*>, scope: CoroutineScope): Flow<PagingData<Any>> =
        (flow as Flow<PagingData<Any>>).cachedIn(scope)

    /** The frame clock of [context]; throws when it has none. */
    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic
    fun getMonotonicFrameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
