/*
 * Requests one page of a topic's questions from the remote data source, using the offset and limit
 * fixed at construction.
 */
package app.community.sync

import data.CommunityTopicRepository
import amplitude.identity.AnalyticsDataSource

class TopicPageFetcher(
    private val owner: CommunityTopicRepository,
    private val topicId: Int,
    private val offset: Int,
    private val limit: Int
) {
    suspend fun fetch() =
        (owner.remoteDataSource as AnalyticsDataSource).fetchTopicQuestions(topicId, offset, limit)
}
