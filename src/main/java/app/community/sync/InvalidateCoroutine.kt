/*
 * Runs one of four DataCoordinatorBlock variants on the coordinator's job, cast to IoDispatcher,
 * picked by caseId. Cases 0 and 2 return the block's result; case 1 and every other id discard it
 * and return Unit.
 */
package app.community.sync

import app.async.CoroutineHelpers
import app.coroutines.IoDispatcher
import app.data.DataCoordinator

class InvalidateCoroutine(val caseId: Int, val source: DataCoordinator) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val dispatcher = source.job as IoDispatcher
        if (caseId == 0) {
            return CoroutineHelpers.runOn(
                dispatcher,
                DataCoordinatorBlock(source, null, 2)
            )
        } else if (caseId == 1) {
            CoroutineHelpers.runOn(dispatcher, DataCoordinatorBlock(source, null, 3))
            return Unit
        } else if (caseId == 2) {
            return CoroutineHelpers.runOn(
                dispatcher,
                DataCoordinatorBlock(source, null, 4)
            )
        }
        // Any caseId other than 0, 1 or 2, negatives included, lands here.
        CoroutineHelpers.runOn(dispatcher, DataCoordinatorBlock(source, null, 5))
        return Unit
    }
}
