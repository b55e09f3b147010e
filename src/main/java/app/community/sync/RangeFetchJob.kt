/*
 * Fetches one id-bounded range for a question from the repository's data source, picking the call
 * by variant. It does not switch dispatcher itself, so it runs in the caller's context.
 */
package app.community.sync

import app.data.SkinRepository
import amplitude.identity.AnalyticsDataSource
import app.content2.QuestionId

internal class RangeFetchJob(
    private val variant: Int,
    private val host: SkinRepository,
    private val source: QuestionId,
    private val start: Int,
    private val end: Int,
) {
    suspend operator fun invoke(): Result<Any?> {
        val dataSource = host.dataSource as AnalyticsDataSource
        // Variant 0 calls fetchWindow and 1 calls fetchGroup. Any other value, negatives included,
        // falls to fetchMetrics. In every case start and end pass unchanged as afterId and
        // beforeId.
        return when (variant) {
            0 -> dataSource.fetchWindow(
                questionId = source.id,
                afterId = start,
                beforeId = end,
            )

            1 -> dataSource.fetchGroup(
                questionId = source.id,
                afterId = start,
                beforeId = end,
            )

            else -> dataSource.fetchMetrics(
                questionId = source.id,
                afterId = start,
                beforeId = end,
            )
        }
    }
}
