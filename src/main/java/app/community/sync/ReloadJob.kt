/*
 * Runs a SortedLoadJob on the repository's dispatcher. It passes its own variant, repository and
 * source together with the per-call refresh flag, page limit, optional bounds and excluded ids.
 */
package app.community.sync

import app.data.SkinRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ReloadJob(
    private val variant: Int,
    private val host: SkinRepository,
    private val source: Any,
) {
    /**
     * Source stays untyped here. SortedLoadJob casts it to MessageId for variant 3 and to
     * QuestionId otherwise, so a mismatched source throws ClassCastException only once the job
     * runs.
     */
    suspend operator fun invoke(
        forceRefresh: Boolean,
        limit: Int,
        lowerBound: Int?,
        upperBound: Int?,
        excludedIds: List<Any?>,
    ) = withContext(host.dispatcher as CoroutineDispatcher) {
        SortedLoadJob(
            variant = variant,
            host = host,
            source = source,
            forceRefresh = forceRefresh,
            limit = limit,
            lowerBound = lowerBound,
            upperBound = upperBound,
            excludedIds = excludedIds,
        ).invoke()
    }
}
