package app.community.sync

import app.data.DataCoordinator
import concurrency.withDispatcher

class RangeTransactionLambda(
    private val handler: DataCoordinator,
    private val __case_id: Int
) {
    /**
     * Runs the range write in RangeWriteLambda on the coordinator's job dispatcher, suspends until
     * it finishes, and passes the case id through unchanged.
     */
    public suspend operator fun invoke(rangeStart: Int?, rangeEnd: Int?) {
      val dispatcher = handler.job
      withDispatcher(dispatcher) { RangeWriteLambda(handler, rangeStart,
          rangeEnd, __case_id).invoke() }
    }
}
