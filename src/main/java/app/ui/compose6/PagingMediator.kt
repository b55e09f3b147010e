/*
 * Declares a suspend load step that subclasses implement for a LoadType and a PagingStateSnapshot.
 * Its companion holds a shared sentinel object, a factory that wraps pages, placeholder counts and
 * load states in a REFRESH InsertEvent, and a flow mapper.
 */
package app.ui.compose6

import app.coroutines.ItemFlow
import app.coroutines.builders.FlowFactory
import app.functions.SuspendTransform

abstract class PagingMediator {
    abstract suspend fun load(loadType: LoadType, state: PagingStateSnapshot): Any?

    companion object {
        @JvmField
        val sentinel = Any()

        fun refresh(
            pages: List<*>,
            placeholdersBefore: Int,
            placeholdersAfter: Int,
            sourceLoadStates: LoadStates,
            mediatorLoadStates: LoadStates?
        ): InsertEvent {
            return InsertEvent(LoadType.REFRESH, pages, placeholdersBefore, placeholdersAfter, sourceLoadStates, mediatorLoadStates)
        }

        fun mapFlow(flow: ItemFlow, transform: SuspendTransform): ItemFlow {
            // Wraps the source flow and the transform in a FlowMapBlock, and FlowFactory builds
            // the returned flow from that block.
            return FlowFactory.fromBlock(FlowMapBlock(flow, transform, null, 1))
        }
    }
}
