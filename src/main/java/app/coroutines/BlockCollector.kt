package app.coroutines

import app.coroutines.guard.GuardedCollector
import app.review.translation.CoroutineTask
import kotlin.coroutines.coroutineContext

internal class BlockCollector(
    private val actualCollector: FlowCollector2,
    private val block: CoroutineTask,
) : FlowCollector2 {

    override suspend fun emit(value: Any?) = actualCollector.emit(value)

    suspend fun collectBlock() {
        // Runs the block against a collector bound to the current context, then the blocks of nested collectors
        val safeCollector = GuardedCollector(actualCollector, coroutineContext)
        try {
            block(safeCollector)
        } finally {
            // Runs even when the block throws.
            safeCollector.releaseIntercepted()
        }

        // Nested blocks run only after this block returns normally; if the block throws, they are
        // skipped.
        if (actualCollector is BlockCollector) {
            actualCollector.collectBlock()
        }
    }
}
