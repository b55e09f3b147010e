/*
 * Runs one of two paged remote requests chosen by mode, passing the same pageOffset and limit to
 * each. Mode 0 submits a request for the account id in payload, and any other mode fetches a batch
 * window for a marker's id.
 */
package app.tasks2

import com.google.firebase.messaging.s_2
import app.data.SkinRepository
import kotlinx.coroutines.CoroutineScope
import model.BatchMarker
import app.review2.TaggedWrapper

class RemoteSyncLambda(
    val mode: Int,
    val pageOffset: Int,
    val limit: Int,
    val source: Any?,
    val payload: Any?,
) {
    // mode selects which of the two requests this task runs
    suspend operator fun invoke(scope: CoroutineScope): Result<Any?> = when (mode) {
        0 -> submitTaggedRequest()
        else -> fetchBatchWindowForSkin()
    }

    suspend fun submitTaggedRequest(): Result<Any?> {
        val api = (source as s_2).c as TaggedWrapper
        val accountId = payload as String
        return api.submitRequest(pageOffset, limit, accountId)
    }

    suspend fun fetchBatchWindowForSkin(): Result<Any?> {
        val repository = (source as SkinRepository).dataSource
        // Only the marker's id is sent, together with the offset and limit.
        return repository.fetchBatchWindow((payload as BatchMarker).id, pageOffset, limit)
    }
}
