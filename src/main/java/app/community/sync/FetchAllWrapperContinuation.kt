/*
 * Switches to the repository's job, cast to a CoroutineDispatcher, and runs FetchAllContinuation
 * with the withContext scope. Its async children therefore use that dispatcher, and run returns
 * only after they finish.
 */
package app.community.sync

import app.data.DataCoordinator
import app.serial2.GetCommunityTopicsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchAllWrapperContinuation(
    private val repository: DataCoordinator,
    private val kind: Int,
) {
    public suspend fun run(messages: List<GetCommunityTopicsResponse>, questionId: Int) {
        val dispatcher = this.repository.job as CoroutineDispatcher

        withContext(dispatcher) {
            FetchAllContinuation(repository, questionId, messages, kind).run(this)
        }
    }
}
