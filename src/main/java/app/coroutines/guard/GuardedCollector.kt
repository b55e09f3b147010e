@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package app.coroutines.guard

import app.coroutines.FlowCollector2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * kotlinx.coroutines' SafeCollector under the name app.coroutines.BlockCollector uses: the collector a flow builder's
 * block emits into, bound to the context collection started in (emitting from another context fails, as in a flow {}).
 * Emits hand on to a real SafeCollector; releaseIntercepted is called once the block ends.
 */
class GuardedCollector(collector: FlowCollector2, collectContext: CoroutineContext) : FlowCollector2 {
    private val real = SafeCollector(collector, collectContext)

    override suspend fun emit(value: Any?) = real.emit(value)

    fun releaseIntercepted() = real.releaseIntercepted()
}
