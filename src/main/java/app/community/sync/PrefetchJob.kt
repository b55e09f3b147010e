/*
 * Switches to the repository's dispatcher, then builds a RemoteKeyLoadContinuation from the stored
 * variant, repository and question id, invokes it there and returns its result.
 */
package app.community.sync

import app.data.SkinRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.content2.QuestionId

internal class PrefetchJob(
    private val variant: Int,
    private val host: SkinRepository,
    private val source: QuestionId,
) {
    suspend operator fun invoke() =
        withContext(host.dispatcher as CoroutineDispatcher) {
            RemoteKeyLoadContinuation(
                variant = variant,
                host = host,
                source = source,
            )()
        }
}
