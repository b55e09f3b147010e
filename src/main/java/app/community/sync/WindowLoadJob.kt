/*
 * Loads the range between from and to on the repository's dispatcher. By variant, it either runs a
 * RangeFetchJob for a question or a RemoteSyncLambda for a parent message, and returns that call's
 * result.
 */
package app.community.sync

import app.data.SkinRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.content2.MessageId
import app.content2.QuestionId
import app.tasks2.RemoteSyncLambda

internal class WindowLoadJob(
    private val variant: Int,
    private val host: SkinRepository,
    private val source: Any,
) {
    suspend operator fun invoke(from: Int, to: Int) =
        withContext(host.dispatcher as CoroutineDispatcher) {
            when (variant) {
                // Variants 0 to 2 keep their number, so RangeFetchJob can pick the matching fetch.
                // Every other variant casts the source to MessageId and always passes variant 1,
                // with from and to as minId and maxId.
                0, 1, 2 ->
                    RangeFetchJob(
                        variant = variant,
                        host = host,
                        source = source as QuestionId,
                        start = from,
                        end = to,
                    ).invoke()

                else ->
                    RemoteSyncLambda(
                        variant = 1,
                        host = host,
                        parentId = source as MessageId,
                        minId = from,
                        maxId = to,
                    ).invoke()
            }
        }
}
