/*
 * Acts once on the view model's current status and then returns that status to Idle. After a
 * HISTORY analytics log and flush, a Rejected status removes each listed id from the product
 * repository and the history, and saves it through the scan view model. A Scored status passes its
 * ids to setRequests and runs a SuspendTask on the history sync's I/O dispatcher. Every branch
 * ends by writing Idle to statusFlow.
 */
package app.ingredient.state

import app.concurrency.CoroutineHelpers
import app.delegate2.ComponentDelegate
import app.item2.Analytics
import app.logging.LogSink
import app.tasks2.ProductSyncRepository
import app.ui.SuspendTask
import product3.Idle
import product3.ProductId
import product3.Rejected
import product3.Scored

/**
 * Suspend lambda implementation for processing the product update status.
 * Methods:
 * - invoke: Handles product status processing logic.
 */
class ProductScoreLambda(
    private val viewModel: ProductViewModel
) {
    /**
     * Invoke method for suspend lambda.
     * Processes the current product status and resets the view model state.
     */
    suspend operator fun invoke() {
        // The log and flush happen before the status is read, so they come before any repository
        // change below.
        Analytics.log(
            LogSink.instance,
            "HISTORY"
        )
        (viewModel.currentStatus()).toString()
        ComponentDelegate.flush()

        val productScore = viewModel.currentStatus()

        when (productScore) {
            is Rejected -> {
                val ids = productScore.ids

                // For each id the order is fixed: repository removal, then history deletion, then
                // saveProductId. An empty ids list removes nothing, but the status is still reset.
                for (id in ids) {
                    (viewModel.productRepository as ProductSyncRepository).let {
                        it.removeProduct(id.value)
                    }
                    viewModel.historySync.deleteHistoryEntry(id.value)
                    (viewModel.scanViewModel).saveProductId(id.value)
                }

                viewModel.statusFlow.value =
                    Idle
            }
            is Scored -> {
                // The status is read a second time and cast, so this line relies on currentStatus
                // still returning the Scored value matched above.
                val scored = viewModel.currentStatus() as Scored
                viewModel.setRequests(
                    scored.data as ArrayList<ProductId>,
                    null
                )

                // The task runs on the history sync's I/O dispatcher. Idle is written only after
                // this call returns.
                CoroutineHelpers.withDispatcher(
                    (viewModel.historySync).ioDispatcher,
                    SuspendTask(
                        scored.data,
                        viewModel.historySync,
                        null,
                        4
                    )
                )

                viewModel.statusFlow.value =
                    Idle
            }
            Idle -> {
                // Idle is written again so that every branch leaves statusFlow in the same state.
                viewModel.statusFlow.value = Idle
            }
        }
    }
}
